package com.fr.chart.base;

import com.fr.general.FRFont;
import com.fr.stable.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

/**
 * Measures and draws chart text. The resolution is accepted for the callers' sake; text is laid
 * out at the font's own size. Null or empty text measures 0 x 0 and draws nothing.
 */
public class GlyphUtils {

    /**
     * A null transform with antialiasing and fractional metrics, so measuring does not depend on
     * any device.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private GlyphUtils() {
    }

    /**
     * The size of the text in the attr's font, unrotated, rounded up to whole pixels.
     */
    public static Dimension2D calculateTextDimensionWithNoRotation(String text, TextAttr attr, int resolution) {
        if (StringUtils.isEmpty(text)) {
            return new Dimension();
        }
        Rectangle2D r = attr.getFRFont().getStringBounds(text, FRC);
        // The bounds are rounded up, so text measuring 12.3 x 9.1 reports 13 x 10.
        return new Dimension((int) Math.ceil(r.getWidth()), (int) Math.ceil(r.getHeight()));
    }

    /**
     * Draws the text in the font's foreground colour, centred in the bounds with its baseline
     * placed so ascent and descent fall inside them. The Graphics' font and colour are restored.
     */
    public static void drawStrings(Graphics g, String text, TextAttr attr, Rectangle2D bounds, int resolution) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // The Graphics must be a Graphics2D, or the cast throws.
        Graphics2D g2d = (Graphics2D) g;
        Font oldFont = g2d.getFont();
        Color oldColor = g2d.getColor();
        FRFont font = attr.getFRFont();
        g2d.setFont(font);
        g2d.setColor(font.getForeground());
        // Drawing measures with the Graphics' own context, which can differ slightly from the
        // width the measuring method reports.
        FontRenderContext frc = g2d.getFontRenderContext();
        LineMetrics lm = font.getLineMetrics(text, frc);
        double textWidth = font.getStringBounds(text, frc).getWidth();
        double textHeight = lm.getAscent() + lm.getDescent();
        float x = (float) (bounds.getX() + (bounds.getWidth() - textWidth) / 2);
        // Example: bounds at y 0 with height 20, ascent 10 and descent 2 give a text height of 12
        // and a baseline at 0 + 4 + 10 = 14.
        float y = (float) (bounds.getY() + (bounds.getHeight() - textHeight) / 2 + lm.getAscent());
        g2d.drawString(text, x, y);
        g2d.setFont(oldFont);
        g2d.setColor(oldColor);
    }
}
