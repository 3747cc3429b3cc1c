package com.fr.chart.chartdata;

/**
 * The map area value class the module registers with the host.
 */
public class MapAreaValue {
}
