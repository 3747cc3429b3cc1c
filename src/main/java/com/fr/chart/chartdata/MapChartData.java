package com.fr.chart.chartdata;

/**
 * Chart data registered for the map charts; it holds what NormalChartData holds.
 */
public class MapChartData extends NormalChartData {
}
