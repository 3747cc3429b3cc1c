/*
 * Provides one map chart template with default fonts, a fresh legend and tooltip formats that keep
 * at most two decimals.
 */
package com.fr.chart.charttypes;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.Legend;
import com.fr.chart.chartattr.MapPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.text.DecimalFormat;

/**
 * 地图图
 */
public class MapIndependentChart extends AbstractIndependentChartProvider {
    public static Chart[] mapChartTypes = new Chart[]{ // 地图
            MapIndependentChart.createMapChart(),
    };

    public MapIndependentChart() {
    }

    public String getChartName() {
        return "Chart-SVG_MAP";
    }

    public String getChartUseName() {
        return Inter.getLocText("Chart-SVG_MAP");
    }

    public Chart[] getChartTypes() {
        return mapChartTypes;
    }

    private static Chart createMapChart() {
        MapPlot mapPlot = new MapPlot();
        ChartFactory.setChartFontAttr(mapPlot);
        // A new Legend replaces whatever legend the plot held after construction.
        mapPlot.setLegend(new Legend());
        // Both formats go on the plot's existing hover tooltip style, which is expected to be
        // present by default. "#.##" shows 3.14159 as 3.14, and "#.##%" shows 0.5 as 50%.
        mapPlot.getHotTooltipStyle().setFormat(new CoreDecimalFormat(new DecimalFormat("#.##"), "#.##"));
        mapPlot.getHotTooltipStyle().setPercentFormat(new CoreDecimalFormat(new DecimalFormat("#.##%"), "#.##%"));

        return new Chart(mapPlot);
    }
}
