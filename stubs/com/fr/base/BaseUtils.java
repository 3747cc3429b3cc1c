// Stand-in for the host platform: style helpers.
package com.fr.base;

/** Style helpers. */
public class BaseUtils {

    /** The horizontal alignment the style applies (a SwingConstants value). */
    public static int getAlignment4Horizontal(Style style) {
        return style.getHorizontalAlignment();
    }
}
