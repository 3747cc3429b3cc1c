// Stand-in for the host platform: a table-backed data definition as the host sees it.
package com.fr.base.chart.chartdata;

/** A chart data definition over table data. */
public interface BaseTableDefinition {
}
