/*
 * Provides a single combination chart template: a custom plot whose series map is created by
 * ChartFactory and whose secondary axis gets main grid style 0.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.CustomPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

/**
 * 自定义图
 */
public class CustomIndependentChart extends AbstractIndependentChartProvider {
    public static Chart[] combChartTypes = new Chart[]{ // 组合图
            CustomIndependentChart.createCustomChart()     //自定义
    };

    public CustomIndependentChart() {
    }

    public String getChartName() {
        return "ChartF-Comb_Chart";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Comb_Chart");
    }

    public Chart[] getChartTypes() {
        return combChartTypes;
    }

    /**
     * Public, so a fresh combination chart can be built outside the static array. Fonts are
     * applied before the series map is created, and the secondary axis grid style is set last.
     */
    public static Chart createCustomChart() {

        CustomPlot customPlot = new CustomPlot();

        ChartFactory.setChartFontAttr(customPlot);
        ChartFactory.createSeriesMap4CustomPlot(customPlot);
        customPlot.getSecondAxis().setMainGridStyle(0);

        return new Chart(customPlot);
    }

}
