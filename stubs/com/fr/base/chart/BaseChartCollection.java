// Stand-in for the host platform: a chart cell's charts as the host sees them.
package com.fr.base.chart;

import com.fr.script.Calculator;
import com.fr.stable.xml.XMLable;

/** The named charts of a chart cell. */
public interface BaseChartCollection extends XMLable {

    /** Evaluates formulas, computes table data and returns a painter of the charts. */
    BaseChartPainter createChartPainterJustTableDataAndDealFormual(Calculator cal, int width, int height);

    int getChartCount();

    String getChartName(int index);
}
