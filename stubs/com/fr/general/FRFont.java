// Stand-in for the host platform: a font with a colour.
package com.fr.general;

import java.awt.Color;
import java.awt.Font;
import java.util.Objects;

/** A java.awt.Font that also carries a foreground colour (black by default). */
public class FRFont extends Font {

    private final Color foreground;

    private FRFont(Font font, Color foreground) {
        super(font);
        this.foreground = foreground;
    }

    public static FRFont getInstance(String name, int style, float size) {
        return new FRFont(new Font(name, style, 1).deriveFont(size), Color.BLACK);
    }

    public Color getForeground() {
        return foreground;
    }

    /** A copy of this font with the given foreground. */
    public FRFont applyForeground(Color color) {
        return new FRFont(this, color);
    }

    public boolean equals(Object o) {
        return o instanceof FRFont && super.equals(o) && Objects.equals(foreground, ((FRFont) o).foreground);
    }

    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(foreground);
    }
}
