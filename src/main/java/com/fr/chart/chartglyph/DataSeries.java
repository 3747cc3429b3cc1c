/*
 * Holds a series name and its data points in the order they were added, which plot glyphs read by
 * index.
 */
package com.fr.chart.chartglyph;

import java.util.ArrayList;
import java.util.List;

/**
 * The data points of one series, one per category in category order.
 */
public class DataSeries {

    private String seriesName;
    private List<DataPoint> dataPoints = new ArrayList<DataPoint>();

    public DataSeries(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void addDataPoint(DataPoint dataPoint) {
        dataPoints.add(dataPoint);
    }

    public int getDataPointCount() {
        return dataPoints.size();
    }

    public DataPoint getDataPoint(int index) {
        // Throws IndexOutOfBoundsException outside the range 0 to getDataPointCount() minus one.
        return dataPoints.get(index);
    }
}
