/*
 * A plot that adds nothing to Plot except reporting the RANGE plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 范围区域图
 */
public class RangePlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.RANGE;
    }
}
