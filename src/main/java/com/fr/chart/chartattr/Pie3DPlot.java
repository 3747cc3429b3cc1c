package com.fr.chart.chartattr;

/**
 * 3D饼图
 */
public class Pie3DPlot extends PiePlot {
}
