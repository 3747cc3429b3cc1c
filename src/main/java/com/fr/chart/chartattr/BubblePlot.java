/*
 * Bubble plot that only reports the BUBBLE plot type over the base plot.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 气泡图
 */
public class BubblePlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.BUBBLE;
    }
}
