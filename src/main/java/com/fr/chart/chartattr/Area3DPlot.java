package com.fr.chart.chartattr;

/**
 * 3D面积图
 */
public class Area3DPlot extends AreaPlot {
}
