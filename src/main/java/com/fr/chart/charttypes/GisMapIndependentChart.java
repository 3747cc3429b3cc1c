/*
 * Provides two GIS map chart templates that differ only in the flag passed to setGisType: true
 * first, false second.
 */
package com.fr.chart.charttypes;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.base.AttrContents;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.GisMapPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.text.DecimalFormat;

/**
 * gis图
 */
public class GisMapIndependentChart extends AbstractIndependentChartProvider {

    public static Chart[] gisChartTypes = new Chart[]{
            // gis图
            createGisChart(true),
            createGisChart(false),
    };

    public String getChartName() {
        return "ChartF-Gis";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Gis");
    }

    public Chart[] getChartTypes() {
        return gisChartTypes;
    }


    /**
     * The tooltip shows the address placeholder, and its "#.##" number format keeps at most two
     * decimals, so 7.0 shows as 7 and 1.5 as 1.5. Unlike most other templates, no font defaults
     * are applied.
     */
    private static Chart createGisChart(boolean isHeatMap) {
        GisMapPlot gisPlot = new GisMapPlot();
        gisPlot.setGisType(isHeatMap);
        gisPlot.setHotTooltipStyle(new AttrContents("${ADDRESS}"));
        gisPlot.getHotTooltipStyle().setFormat(new CoreDecimalFormat(new DecimalFormat("#.##"), "#.##"));
        return new Chart(gisPlot);
    }

}
