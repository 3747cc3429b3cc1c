package com.fr.chart.chartattr;

/**
 * The chart getter class the module registers with the host under "BaseChartGetter".
 */
public class ChartGetter {
}
