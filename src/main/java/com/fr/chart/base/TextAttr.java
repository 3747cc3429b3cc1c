package com.fr.chart.base;

import com.fr.general.FRFont;

/**
 * The look of a piece of text in a chart: its font, whose foreground is the text colour.
 */
public class TextAttr {

    private FRFont frFont;

    /**
     * GlyphUtils calls methods on this font, so it must not be null when text is measured or
     * drawn.
     */
    public TextAttr(FRFont frFont) {
        this.frFont = frFont;
    }

    public FRFont getFRFont() {
        return frFont;
    }

    public void setFRFont(FRFont frFont) {
        this.frFont = frFont;
    }
}
