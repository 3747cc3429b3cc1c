/*
 * Provides one funnel chart template whose hover tooltip shows each value followed by its
 * percentage, with default chart fonts applied.
 */
package com.fr.chart.charttypes;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.base.AttrContents;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.FunnelPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.text.DecimalFormat;

/**
 * 漏斗图
 */
public class FunnelIndependentChart extends AbstractIndependentChartProvider {
    public static Chart[] funnelChartTypes = new Chart[]{ // 漏斗图
            createFunnelChart()
    };

    public String getChartName() {
        return "ChartF-Funnel";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Funnel");
    }

    public Chart[] getChartTypes() {
        return funnelChartTypes;
    }

    private static Chart createFunnelChart() {
        FunnelPlot plot = new FunnelPlot();
        ChartFactory.setChartFontAttr(plot);
        // The tooltip text joins the value and percent placeholders. The value format "#.##" shows
        // 3.14159 as 3.14 and 2.0 as 2, and the percent format "#.##%" shows 0.1234 as 12.34%.
        AttrContents attrContents = new AttrContents("${VALUE}${PERCENT}");
        plot.setHotTooltipStyle(attrContents);
        attrContents.setFormat(new CoreDecimalFormat(new DecimalFormat("#.##"), "#.##"));
        attrContents.setPercentFormat(new CoreDecimalFormat(new DecimalFormat("#.##%"), "#.##%"));

        return new Chart(plot);
    }
}
