package com.fr.chart.chartglyph;

import com.fr.chart.base.GlyphUtils;
import com.fr.chart.base.TextAttr;
import com.fr.general.FRFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawable form of a plot: its series of data points, drawn into its bounds. This base draws
 * plain columns; subclasses draw other shapes from the same series.
 */
public class PlotGlyph {

    /**
     * Series colours, taken by series index in turn.
     */
    protected static final Color[] COLORS = {
            new Color(99, 155, 230), new Color(245, 166, 35), new Color(126, 200, 110), new Color(233, 102, 102),
            new Color(170, 130, 220), new Color(90, 200, 200), new Color(240, 210, 80), new Color(190, 150, 110)
    };

    /**
     * The text of data labels and titles: small and black.
     */
    protected static final TextAttr LABEL_ATTR = new TextAttr(
            FRFont.getInstance("SansSerif", Font.PLAIN, 10).applyForeground(Color.BLACK));

    /**
     * Share of each category's width taken by its columns; the rest is the gap between groups.
     */
    private static final double GROUP_FILL = 0.8;

    /**
     * List order is the drawing order and picks each series' colour and column position in its
     * group.
     */
    private List<DataSeries> seriesList = new ArrayList<DataSeries>();
    private Rectangle2D bounds = new Rectangle2D.Double();

    public void addSeries(DataSeries series) {
        seriesList.add(series);
    }

    public int getSeriesSize() {
        return seriesList.size();
    }

    public DataSeries getSeries(int index) {
        return seriesList.get(index);
    }

    public void setBounds(Rectangle2D bounds) {
        this.bounds = bounds;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    /**
     * Draws a column per data point, grouped by category with the series side by side, heights
     * scaled so the largest value fills the bounds below a line of label text; each point's label
     * sits above its column. Nothing is drawn when no value is positive.
     */
    public void draw(Graphics g, int resolution) {
        int categoryCount = 0;
        double max = 0;
        for (DataSeries series : seriesList) {
            // The longest series sets the category count. Shorter series leave their last groups
            // empty.
            categoryCount = Math.max(categoryCount, series.getDataPointCount());
            for (int j = 0; j < series.getDataPointCount(); j++) {
                max = Math.max(max, series.getDataPoint(j).getValue());
            }
        }
        // This also covers an empty list and series without points. There categoryCount stays 0
        // and the division below is never reached.
        if (max <= 0) {
            return;
        }
        // The height of one line of label text is kept free above the tallest column, so its label
        // stays inside the bounds.
        double labelHeight = GlyphUtils.calculateTextDimensionWithNoRotation("0", LABEL_ATTR, resolution).getHeight();
        double plotHeight = bounds.getHeight() - labelHeight;
        double groupWidth = bounds.getWidth() / categoryCount;
        // Example: 400 wide with 4 categories and 2 series gives groups 100 wide and columns 100 *
        // 0.8 / 2 = 40 wide.
        double columnWidth = groupWidth * GROUP_FILL / seriesList.size();
        for (int i = 0; i < seriesList.size(); i++) {
            DataSeries series = seriesList.get(i);
            g.setColor(COLORS[i % COLORS.length]);
            for (int j = 0; j < series.getDataPointCount(); j++) {
                DataPoint point = series.getDataPoint(j);
                // Negative values draw with zero height at the bottom edge.
                double height = Math.max(0, point.getValue()) / max * plotHeight;
                // Continuing the example: category 1, series 1 starts at 0 + 100 + 10 + 40 = 150.
                double x = bounds.getX() + j * groupWidth + groupWidth * (1 - GROUP_FILL) / 2 + i * columnWidth;
                double top = bounds.getMaxY() - height;
                ((Graphics2D) g).fill(new Rectangle2D.Double(x, top, columnWidth, height));
                Dimension2D size = GlyphUtils.calculateTextDimensionWithNoRotation(point.getDataLabel(), LABEL_ATTR, resolution);
                GlyphUtils.drawStrings(g, point.getDataLabel(), LABEL_ATTR, new Rectangle2D.Double(
                        x + (columnWidth - size.getWidth()) / 2, top - size.getHeight(), size.getWidth(), size.getHeight()), resolution);
            }
        }
    }
}
