package com.fr.chart.chartdata;

/**
 * Chart data registered for the scatter charts; it holds what NormalChartData holds.
 */
public class ScatterChartData extends NormalChartData {
}
