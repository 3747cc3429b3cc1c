// Stand-in for the host platform: cell style (image layout and alignment).
package com.fr.base;

import javax.swing.SwingConstants;

/** How a cell places its image: a layout and SwingConstants alignments. */
public class Style {

    /** Natural size, placed by the alignments. */
    public static final int IMAGE_CENTER = 1;
    /** Stretched to fill the cell. */
    public static final int IMAGE_EXTEND = 2;

    public static final Style DEFAULT_STYLE = new Style(IMAGE_CENTER, SwingConstants.CENTER, SwingConstants.CENTER);

    private final int imageLayout;
    private final int horizontalAlignment;
    private final int verticalAlignment;

    public Style(int imageLayout, int horizontalAlignment, int verticalAlignment) {
        this.imageLayout = imageLayout;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    public int getImageLayout() {
        return imageLayout;
    }

    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public int getVerticalAlignment() {
        return verticalAlignment;
    }
}
