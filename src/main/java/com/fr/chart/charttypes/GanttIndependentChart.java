/*
 * Provides one Gantt chart template whose y axis draws main grid lines in light gray, with default
 * chart fonts applied.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Axis;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.GanttPlot;
import com.fr.chart.chartattr.Plot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.awt.Color;

/**
 * 甘特图
 */
public class GanttIndependentChart extends AbstractIndependentChartProvider {
    public static Chart[] ganttChartTypes = new Chart[]{ // 甘特图
            createGanttChart()
    };

    public String getChartName() {
        return "ChartF-Gantt";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Gantt");
    }

    public Chart[] getChartTypes() {
        return ganttChartTypes;
    }

    public static Chart createGanttChart() {
        Plot plot = new GanttPlot();

        // Grid style 1 and the color RGB 192,192,192 go on the plot's own y axis, and
        // setChartFontAttr runs after these axis settings.
        Axis axis = plot.getyAxis();
        axis.setMainGridStyle(1);
        axis.setMainGridColor(new Color(192, 192, 192));

        ChartFactory.setChartFontAttr(plot);

        return new Chart(plot);

    }
}
