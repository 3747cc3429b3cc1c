package com.fr.chart.chartglyph;

/**
 * A data point of a funnel; its percent value is its share of the previous section.
 */
public class DataPoint4Funnel extends DataPoint {
}
