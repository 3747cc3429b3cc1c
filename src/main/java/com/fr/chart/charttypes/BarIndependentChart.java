/*
 * Supplies seven horizontal bar chart templates built from the same ChartFactory plot presets as
 * the column family, each turned sideways with setHorizontal(true). The array is built once at
 * class load, and getChartTypes returns that same shared array.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Bar2DPlot;
import com.fr.chart.chartattr.Bar3DPlot;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

/**
 * Bar图
 */
public class BarIndependentChart extends AbstractIndependentChartProvider {
    /**
     * Order is normal, stacked and percent-stacked, then the 3D normal, horizon-draw, stacked and
     * percent-stacked forms; index for index it uses the same presets as the column array.
     */
    public static Chart[] barChartTypes = new Chart[]{ // Bar图
            BarIndependentChart.createBarChart(),        // 普通Bar
            BarIndependentChart.createStackBarChart(),   // 堆积Bar
            BarIndependentChart.createPercentStackBarChart(),// 百分比堆积Bar
            BarIndependentChart.create3DBarChart(),      // 3D普通Bar
            BarIndependentChart.create3DBarHorizontalDrawChart(),// 3D水平Bar
            BarIndependentChart.create3DStackBarChart(), // 3D堆积Bar
            BarIndependentChart.create3DPercentStackBarChart()
    };

    public BarIndependentChart() {

    }

    public String getChartName() {
        return "ChartF-Bar";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Bar");
    }

    public Chart[] getChartTypes() {
        return barChartTypes;
    }

    /**
     * Every factory method follows one pattern: fetch a preset plot from ChartFactory, set it
     * horizontal, and wrap it in a Chart; only the preset differs.
     */
    private static Chart createBarChart() {

        Bar2DPlot barPlot = ChartFactory.createBar2DPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);
    }

    private static Chart createStackBarChart() {

        Bar2DPlot barPlot = ChartFactory.createStackBar2DPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);

    }

    private static Chart createPercentStackBarChart() {

        Bar2DPlot barPlot = ChartFactory.createPercentStackBar2DPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);
    }

    private static Chart create3DBarChart() {

        Bar3DPlot barPlot = ChartFactory.createBar3DPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);
    }

    private static Chart create3DBarHorizontalDrawChart() {

        // The 3D horizon-draw preset still gets setHorizontal(true) on top, like the other
        // presets.
        Bar3DPlot barPlot = ChartFactory.create3DHorizonDrawPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);
    }

    private static Chart create3DStackBarChart() {

        Bar3DPlot barPlot = ChartFactory.create3DStackPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);

    }

    private static Chart create3DPercentStackBarChart() {

        Bar3DPlot barPlot = ChartFactory.create3DPercentStackPlot();
        barPlot.setHorizontal(true);

        return new Chart(barPlot);
    }
}
