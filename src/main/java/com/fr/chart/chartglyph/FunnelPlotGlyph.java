package com.fr.chart.chartglyph;

import com.fr.chart.base.GlyphUtils;
import com.fr.stable.StringUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws a funnel: one horizontal section per series from its first data point, stacked top to
 * bottom and centred, each as wide as its value relative to the largest.
 */
public class FunnelPlotGlyph extends PlotGlyph {

    /**
     * Space left between sections.
     */
    private static final double GAP = 2;

    /**
     * Draws the sections, each in its own colour with its series name and data label on it.
     * Nothing is drawn without points or when no value is positive.
     */
    public void draw(Graphics g, int resolution) {
        int count = getSeriesSize();
        // Only the first series is checked for points, yet every series is read at index 0.
        if (count == 0 || getSeries(0).getDataPointCount() == 0) {
            return;
        }
        double max = 0;
        for (int i = 0; i < count; i++) {
            // max starts at 0, so negative values never raise it. All-negative data then stops at
            // the check below.
            max = Math.max(max, getSeries(i).getDataPoint(0).getValue());
        }
        if (max <= 0) {
            return;
        }
        Rectangle2D bounds = getBounds();
        double sectionHeight = bounds.getHeight() / count;
        for (int i = 0; i < count; i++) {
            DataSeries series = getSeries(i);
            DataPoint point = series.getDataPoint(0);
            // Negative values draw with zero width. Example: values 50 and 100 in bounds 400 wide
            // give widths 200 and 400.
            double width = bounds.getWidth() * Math.max(0, point.getValue()) / max;
            double y = bounds.getY() + i * sectionHeight;
            g.setColor(COLORS[i % COLORS.length]);
            ((Graphics2D) g).fill(new Rectangle2D.Double(bounds.getCenterX() - width / 2, y, width, sectionHeight - GAP));
            String label = point.getDataLabel();
            // With no label the section shows just the series name. Otherwise the label follows
            // the name after a space.
            String text = StringUtils.isEmpty(label) ? series.getSeriesName() : series.getSeriesName() + " " + label;
            GlyphUtils.drawStrings(g, text, LABEL_ATTR,
                    new Rectangle2D.Double(bounds.getX(), y, bounds.getWidth(), sectionHeight - GAP), resolution);
        }
    }
}
