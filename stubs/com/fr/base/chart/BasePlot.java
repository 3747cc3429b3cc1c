// Stand-in for the host platform: a plot as the host sees it.
package com.fr.base.chart;

/** A chart's plot. */
public interface BasePlot {
}
