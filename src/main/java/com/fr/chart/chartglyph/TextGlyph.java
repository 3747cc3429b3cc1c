package com.fr.chart.chartglyph;

import com.fr.chart.base.GlyphUtils;
import com.fr.chart.base.TextAttr;

import java.awt.Graphics;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

/**
 * A piece of text with its look, drawn into the bounds set on it.
 */
public class TextGlyph {

    private String text;
    private TextAttr textAttr;
    /**
     * Null until setBounds is called, so it must be set before draw, as ChartGlyph and Meter do.
     */
    private Rectangle2D bounds;

    public TextGlyph(String text, TextAttr textAttr) {
        this.text = text;
        this.textAttr = textAttr;
    }

    /**
     * The size the text needs.
     */
    public Dimension2D getPreferredDimension(int resolution) {
        // The size depends on the resolution, so measure and draw with the same value.
        return GlyphUtils.calculateTextDimensionWithNoRotation(text, textAttr, resolution);
    }

    public void setBounds(Rectangle2D bounds) {
        this.bounds = bounds;
    }

    public void draw(Graphics g, int resolution) {
        GlyphUtils.drawStrings(g, text, textAttr, bounds, resolution);
    }
}
