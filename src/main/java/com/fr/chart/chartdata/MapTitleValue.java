package com.fr.chart.chartdata;

/**
 * The map title value class the module registers with the host.
 */
public class MapTitleValue {
}
