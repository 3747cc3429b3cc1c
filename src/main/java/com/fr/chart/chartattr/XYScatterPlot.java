/*
 * A plot that adds nothing to Plot except reporting the XYSCATTER plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 散点图
 */
public class XYScatterPlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.XYSCATTER;
    }
}
