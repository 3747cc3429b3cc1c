/*
 * Holds one series border as a colour and an integer style, both stored as XML attributes.
 */
package com.fr.chart.base;

import com.fr.general.ComparatorUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.awt.Color;

/**
 * Series border colour and line style (0 for none).
 */
public class AttrBorder extends DataSeriesCondition {

    private Color borderColor = Color.BLACK;
    private int borderStyle;

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
    }

    public void writeXML(XMLPrintWriter writer) {
        // The colour is written as its packed ARGB int, with the alpha included.
        writer.attr("color", borderColor.getRGB()).attr("style", borderStyle);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // Passing true to Color keeps the alpha byte, so a half-transparent border reads back
            // unchanged; a missing colour gives opaque black and a missing style gives 0.
            borderColor = new Color(reader.getAttrAsInt("color", Color.BLACK.getRGB()), true);
            borderStyle = reader.getAttrAsInt("style", 0);
        }
    }

    public boolean equals(Object o) {
        return o instanceof AttrBorder && ComparatorUtils.equals(((AttrBorder) o).borderColor, borderColor)
                && ((AttrBorder) o).borderStyle == borderStyle;
    }
}
