/*
 * A meter plot whose preview data is one category with one series that holds a single value.
 */
package com.fr.chart.chartattr;

import com.fr.base.chart.chartdata.ChartData;
import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.chart.chartdata.NormalChartData;

/**
 * 仪表盘: one dial per category, showing the first series' value.
 */
public class MeterPlot extends Plot {

    /**
     * Every meter plot returns this one instance, so callers must not change it.
     */
    private static final NormalChartData METER_DATA = new NormalChartData(new String[]{"Meter"},
            new String[]{"Value"}, new String[][]{{"65"}});

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.METER;
    }

    public ChartData defaultChartData() {
        return METER_DATA;
    }
}
