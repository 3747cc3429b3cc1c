/*
 * Describes a value axis as XML attributes: a percentage flag, a number format stored by its
 * pattern through ChartXMLUtils, a grid style int and an optional grid colour. The colour
 * attribute is written only when a colour is set, and reading turns its absence back into null.
 */
package com.fr.chart.chartattr;

import com.fr.base.CoreDecimalFormat;
import com.fr.general.ComparatorUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.awt.Color;

/**
 * A value axis: its number format, whether it shows percentages, and its main grid lines.
 */
public class Axis implements XMLable {

    private boolean percentage;
    private CoreDecimalFormat format;
    private int mainGridStyle;
    private Color mainGridColor;

    public void setPercentage(boolean percentage) {
        this.percentage = percentage;
    }

    public void setFormat(CoreDecimalFormat format) {
        this.format = format;
    }

    public void setMainGridStyle(int mainGridStyle) {
        this.mainGridStyle = mainGridStyle;
    }

    public void setMainGridColor(Color mainGridColor) {
        this.mainGridColor = mainGridColor;
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("percentage", percentage).attr("format", ChartXMLUtils.formatPattern(format))
                .attr("mainGridStyle", mainGridStyle);
        if (mainGridColor != null) {
            writer.attr("mainGridColor", mainGridColor.getRGB());
        }
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            percentage = reader.getAttrAsBoolean("percentage", false);
            format = ChartXMLUtils.readFormat(reader.getAttrAsString("format", null));
            mainGridStyle = reader.getAttrAsInt("mainGridStyle", 0);
            String color = reader.getAttrAsString("mainGridColor", null);
            // The colour is read as text and then parsed, so an absent attribute can stay null.
            // getRGB of an opaque colour is negative (black is -16777216), which parseInt accepts,
            // and Color(int, true) keeps the alpha byte.
            mainGridColor = color == null ? null : new Color(Integer.parseInt(color), true);
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof Axis)) {
            return false;
        }
        Axis axis = (Axis) o;
        return axis.percentage == percentage && ComparatorUtils.equals(axis.format, format)
                && axis.mainGridStyle == mainGridStyle && ComparatorUtils.equals(axis.mainGridColor, mainGridColor);
    }

    /**
     * Object.clone is shallow, so the copy shares its format object with this axis.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
