package com.fr.chart.chartattr;

/**
 * 3D甜甜圈图
 */
public class Donut3DPlot extends Donut2DPlot {
}
