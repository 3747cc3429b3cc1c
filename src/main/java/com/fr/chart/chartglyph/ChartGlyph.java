package com.fr.chart.chartglyph;

import com.fr.base.chart.BaseChartGlyph;
import com.fr.chart.base.TextAttr;
import com.fr.general.FRFont;
import com.fr.stable.StringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * The drawable form of a chart: an optional title above its plot glyph.
 */
public class ChartGlyph implements BaseChartGlyph {

    /**
     * Margin around the title and the plot.
     */
    private static final double GAP = 5;

    private static final TextAttr TITLE_ATTR = new TextAttr(
            FRFont.getInstance("SansSerif", Font.BOLD, 14).applyForeground(Color.BLACK));

    private String title;
    private PlotGlyph plotGlyph;
    private boolean useChangeChart;
    private boolean useDragRefresh;

    /**
     * @param title     the title text, null or empty for none
     * @param plotGlyph the plot drawn under the title
     */
    public ChartGlyph(String title, PlotGlyph plotGlyph) {
        this.title = title;
        this.plotGlyph = plotGlyph;
    }

    public PlotGlyph getPlotGlyph() {
        return plotGlyph;
    }

    /**
     * Whether the viewer offers switching to the collection's other charts.
     */
    public void setUseChangeChart(boolean useChangeChart) {
        this.useChangeChart = useChangeChart;
    }

    public boolean isUseChangeChart() {
        return useChangeChart;
    }

    /**
     * Whether the viewer offers a refresh after dragging series.
     */
    public void setUseDragRefresh(boolean useDragRefresh) {
        this.useDragRefresh = useDragRefresh;
    }

    public boolean isUseDragRefresh() {
        return useDragRefresh;
    }

    /**
     * A width x height image on white: the title centred at the top, the plot glyph in the rest.
     */
    public Image toImage(int width, int height, int resolution) {
        // The white fill below makes the background opaque even though the image type has alpha.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = image.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setColor(Color.WHITE);
        // The fill must come before the title and plot, or it would paint over them.
        g2d.fillRect(0, 0, width, height);
        // top is the y where the next element may start. Example: a title 20 high puts the plot at
        // 5 + 20 + 5 = 30.
        double top = GAP;
        if (StringUtils.isNotEmpty(title)) {
            TextGlyph titleGlyph = new TextGlyph(title, TITLE_ATTR);
            Dimension2D size = titleGlyph.getPreferredDimension(resolution);
            // For an image 400 wide and a title 100 wide, x = (400 - 100) / 2 = 150. A title wider
            // than the image gets a negative x.
            titleGlyph.setBounds(new Rectangle2D.Double((width - size.getWidth()) / 2, top, size.getWidth(), size.getHeight()));
            titleGlyph.draw(g2d, resolution);
            top += size.getHeight() + GAP;
        }
        // Example: a 400 x 300 image with top 30 gives plot bounds 5, 30, 390, 265. An image
        // shorter than top + GAP gives a negative height.
        plotGlyph.setBounds(new Rectangle2D.Double(GAP, top, width - 2 * GAP, height - top - GAP));
        plotGlyph.draw(g2d, resolution);
        // Releases the graphics context. The image returned stays usable.
        g2d.dispose();
        return image;
    }
}
