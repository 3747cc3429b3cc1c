// Stand-in for the host platform: image painting into a cell area.
package com.fr.base;

import javax.swing.SwingConstants;
import java.awt.Graphics;
import java.awt.Image;

/** Paints images into an area by layout and alignment. */
public class GraphHelper {

    /**
     * Draws the image into the width x height area at (0, 0): stretched for IMAGE_EXTEND, otherwise at its
     * natural size (or the preferred size when not negative) placed by the SwingConstants alignments.
     */
    public static void paintImage(Graphics g, int width, int height, Image image, int layout, int hAlign, int vAlign,
                                  int preferWidth, int preferHeight) {
        if (layout == Style.IMAGE_EXTEND) {
            g.drawImage(image, 0, 0, width, height, null);
            return;
        }
        int w = preferWidth < 0 ? image.getWidth(null) : preferWidth;
        int h = preferHeight < 0 ? image.getHeight(null) : preferHeight;
        g.drawImage(image, offset(width - w, hAlign, SwingConstants.LEFT, SwingConstants.RIGHT),
                offset(height - h, vAlign, SwingConstants.TOP, SwingConstants.BOTTOM), w, h, null);
    }

    private static int offset(int space, int align, int start, int end) {
        return align == start ? 0 : align == end ? space : space / 2;
    }
}
