package com.fr.chart.chartdata;

/**
 * Chart data registered for the stock charts; it holds what NormalChartData holds.
 */
public class StockChartData extends NormalChartData {
}
