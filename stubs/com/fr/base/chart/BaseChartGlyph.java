// Stand-in for the host platform: a drawable chart as the host sees it.
package com.fr.base.chart;

import java.awt.Image;

/** A chart ready to draw. */
public interface BaseChartGlyph {

    void setUseChangeChart(boolean useChangeChart);

    void setUseDragRefresh(boolean useDragRefresh);

    /** Draws the chart into a new width x height image. */
    Image toImage(int width, int height, int resolution);
}
