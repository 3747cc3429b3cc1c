/*
 * A plot that adds nothing to Plot except reporting the MAP plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;

/**
 * 地图
 */
public class MapPlot extends Plot {

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.MAP;
    }
}
