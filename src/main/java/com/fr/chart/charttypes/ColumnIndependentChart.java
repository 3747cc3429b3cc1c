/*
 * Supplies seven vertical column chart templates, each a ChartFactory plot preset wrapped
 * unchanged in a Chart. They are built once at class load, and getChartTypes returns the same
 * shared array.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

/**
 * 柱形图
 */
public class ColumnIndependentChart extends AbstractIndependentChartProvider {
    /**
     * Index i here uses the same ChartFactory preset as index i in the bar array; that family
     * differs only by making each plot horizontal.
     */
    public static Chart[] columnChartTypes = new Chart[]{ // 柱形图
            createColumnChart(),                 // 普通柱形图
            createStackColumnChart(),            // 堆积柱形图
            createPercentStackColumnChart(),// 百分比堆积图
            create3DColumnChart(),               // 3D普通柱形图
            create3DColumnHorizonDrawChart(),    // 3D水平绘图
            create3DStackColumnChart(),          // 3D堆积
            create3DPercentStackColumnChart(),   // 3D百分比堆积
    };

    public ColumnIndependentChart() {
    }

    public String getChartName() {
        return "ChartF-Column";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Column");
    }

    public Chart[] getChartTypes() {
        return columnChartTypes;
    }

    /**
     * Unlike the bar family, these methods leave each preset's orientation untouched, so the plots
     * keep whatever direction ChartFactory gives them.
     */
    private static Chart createColumnChart() {
        return new Chart(ChartFactory.createBar2DPlot());
    }

    private static Chart createStackColumnChart() {
        return new Chart(ChartFactory.createStackBar2DPlot());
    }

    private static Chart createPercentStackColumnChart() {
        return new Chart(ChartFactory.createPercentStackBar2DPlot());
    }

    private static Chart create3DColumnChart() {
        return new Chart(ChartFactory.createBar3DPlot());
    }

    private static Chart create3DColumnHorizonDrawChart() {
        return new Chart(ChartFactory.create3DHorizonDrawPlot());
    }

    private static Chart create3DStackColumnChart() {
        return new Chart(ChartFactory.create3DStackPlot());
    }

    private static Chart create3DPercentStackColumnChart() {
        return new Chart(ChartFactory.create3DPercentStackPlot());
    }
}
