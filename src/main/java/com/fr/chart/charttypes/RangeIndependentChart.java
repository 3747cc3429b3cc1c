/*
 * Supplies the range area chart category with one preset RangePlot chart, built at class load and
 * shared by every call to getChartTypes.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.RangePlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

/**
 * 范围区域图
 */
public class RangeIndependentChart extends AbstractIndependentChartProvider {
    public static Chart[] rangeChartTypes = new Chart[]{
            createRangeChart()
    };
    
    public String getChartName() {
        return "ChartF-Range_Chart";
    }
    
    @Override
    public String getChartUseName() {
        return Inter.getLocText("ChartF-Range_Chart");
    }
    
    @Override
    public Chart[] getChartTypes() {
        return rangeChartTypes;
    }
    
    /**
     * Only ChartFactory.setChartFontAttr is applied, so the plot otherwise keeps the settings its
     * constructor gives it.
     */
    private static Chart createRangeChart() {
        RangePlot plot = new RangePlot();
        ChartFactory.setChartFontAttr(plot);
        return new Chart(plot);
    }
}
