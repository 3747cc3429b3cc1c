/*
 * Provides two donut chart templates, a 2D and a 3D plot, each left at its constructor defaults
 * with no font setup. They are built once at class load and shared through getChartTypes.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.Donut2DPlot;
import com.fr.chart.chartattr.Donut3DPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

public class DonutIndependentChart extends AbstractIndependentChartProvider {
    /**
     * Index 0 is the 2D donut and index 1 the 3D donut.
     */
    public static Chart[] donutChartTypes = new Chart[]{ // 甜甜圈
            create2DDonutChart(),
            create3DDonutChart()
    };

    public String getChartName() {
        return "ChartF-Donut";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Donut");
    }

    public Chart[] getChartTypes() {
        return donutChartTypes;
    }

    private static Chart create2DDonutChart() {
        Donut2DPlot donutPlot = new Donut2DPlot();

        return new Chart(donutPlot);
    }

    private static Chart create3DDonutChart() {
        Donut3DPlot donutPlot = new Donut3DPlot();

        return new Chart(donutPlot);
    }
}
