// Stand-in for the host platform: a chart painter as the host sees it.
package com.fr.base.chart;

import com.fr.base.Style;

import java.awt.Graphics;

/** Holds named chart glyphs and paints the selected one into a cell. */
public interface BaseChartPainter {

    void addNamedGlyph(String name, BaseChartGlyph glyph);

    void paint(Graphics g, int width, int height, int resolution, Style style);
}
