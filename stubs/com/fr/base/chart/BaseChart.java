// Stand-in for the host platform: a chart as the host sees it.
package com.fr.base.chart;

/** A chart. */
public interface BaseChart {
}
