package com.fr.chart.chartdata;

/**
 * Chart data registered for the bubble charts; it holds what NormalChartData holds.
 */
public class BubbleChartData extends NormalChartData {
}
