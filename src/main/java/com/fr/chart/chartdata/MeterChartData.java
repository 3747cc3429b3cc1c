package com.fr.chart.chartdata;

/**
 * Chart data registered for the meter charts; it holds what NormalChartData holds.
 */
public class MeterChartData extends NormalChartData {
}
