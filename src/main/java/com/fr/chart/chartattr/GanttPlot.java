/*
 * A plot that adds nothing to Plot except reporting the GANTT plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 甘特图
 */
public class GanttPlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.GANTT;
    }
}
