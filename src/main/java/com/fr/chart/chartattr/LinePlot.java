/*
 * A plot that adds nothing to Plot except reporting the LINE plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 折线图
 */
public class LinePlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.LINE;
    }
}
