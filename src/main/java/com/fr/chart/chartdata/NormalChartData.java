package com.fr.chart.chartdata;

import com.fr.base.chart.chartdata.ChartData;

/**
 * Chart data of categories and series, with values[series][category] as text or numbers.
 */
public class NormalChartData implements ChartData {

    private Object[] categories;
    private Object[] series;
    /**
     * values[series] may be shorter than the category count; getValueAt fills the gap with null.
     */
    private Object[][] values;

    public NormalChartData() {
        // Empty data, with zero categories and zero series.
        this(new Object[0], new Object[0], new Object[0][]);
    }

    public NormalChartData(Object[] categories, Object[] series, Object[][] values) {
        this.categories = categories;
        this.series = series;
        this.values = values;
    }

    public int getCategoryLabelCount() {
        return categories.length;
    }

    public Object getCategoryLabel(int index) {
        return categories[index];
    }

    public int getSeriesCount() {
        return series.length;
    }

    public Object getSeriesLabel(int index) {
        return series[index];
    }

    /**
     * The value of a series at a category, null where the series has fewer values.
     */
    public Object getValueAt(int series, int category) {
        // Example: with four categories and a series of three values, category 3 gives null. An
        // out-of-range series index still throws ArrayIndexOutOfBoundsException.
        return category < values[series].length ? values[series][category] : null;
    }
}
