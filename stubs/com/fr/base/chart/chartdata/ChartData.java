// Stand-in for the host platform: chart data as the host sees it.
package com.fr.base.chart.chartdata;

/** Category and series labels and the value of each series at each category. */
public interface ChartData {

    int getCategoryLabelCount();

    Object getCategoryLabel(int index);

    int getSeriesCount();

    Object getSeriesLabel(int index);

    Object getValueAt(int series, int category);
}
