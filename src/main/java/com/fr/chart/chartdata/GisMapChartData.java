package com.fr.chart.chartdata;

/**
 * Chart data registered for the gis map charts; it holds what NormalChartData holds.
 */
public class GisMapChartData extends NormalChartData {
}
