package com.fr.chart.chartdata;

/**
 * Chart data registered for the gantt charts; it holds what NormalChartData holds.
 */
public class GanttChartData extends NormalChartData {
}
