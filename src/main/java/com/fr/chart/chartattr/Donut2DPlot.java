/*
 * A plot that adds nothing to Plot except reporting the DONUT plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 甜甜圈图
 */
public class Donut2DPlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.DONUT;
    }
}
