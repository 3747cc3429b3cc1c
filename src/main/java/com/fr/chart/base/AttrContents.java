/*
 * Builds the label text of a data point from a pattern of ${NAME} items, replacing each item with
 * a value, percent, series or category string, and keeps the pattern and both formats as XML
 * attributes. createText scans the pattern from left to right, so items appear in pattern order
 * and a repeated item appears each time it occurs. Literal text between the items is dropped.
 */
package com.fr.chart.base;

import com.fr.base.CoreDecimalFormat;
import com.fr.base.Utils;
import com.fr.chart.chartattr.ChartXMLUtils;
import com.fr.chart.chartglyph.DataPoint;
import com.fr.general.ComparatorUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a data point's label or tooltip shows: a pattern of items such as "${VALUE}${PERCENT}",
 * with the formats of the value and the percent.
 */
public class AttrContents implements XMLable {

    /**
     * Matches ${word} where word is made of word characters only; a name that createText does not
     * know is still matched but adds nothing.
     */
    private static final Pattern ITEM = Pattern.compile("\\$\\{(\\w+)}");

    private String seriesLabel = "${VALUE}";
    private CoreDecimalFormat format;
    private CoreDecimalFormat percentFormat;

    public AttrContents() {
    }

    public AttrContents(String seriesLabel) {
        this.seriesLabel = seriesLabel;
    }

    public void setFormat(CoreDecimalFormat format) {
        this.format = format;
    }

    public void setPercentFormat(CoreDecimalFormat percentFormat) {
        this.percentFormat = percentFormat;
    }

    /**
     * The label text of a point: the items the pattern names, in its order, joined by a space.
     * VALUE and PERCENT use their formats (plain numbers without one), SERIES the series name,
     * CATEGORY and ADDRESS the category name.
     */
    public String createText(DataPoint point) {
        List<String> items = new ArrayList<String>();
        // A null pattern, which is what readXML leaves when the attribute is missing, yields empty
        // text.
        Matcher m = ITEM.matcher(seriesLabel == null ? "" : seriesLabel);
        while (m.find()) {
            String item = m.group(1);
            if ("VALUE".equals(item)) {
                items.add(format == null ? Utils.doubleToString(point.getValue()) : format.format(point.getValue()));
            } else if ("PERCENT".equals(item)) {
                // Without a percent format the fraction is scaled by 100 and given a "%" suffix,
                // so 0.25 becomes the string of 25.0 plus "%"; a percent format is given the
                // unscaled fraction.
                items.add(percentFormat == null ? Utils.doubleToString(point.getPercentValue() * 100) + "%"
                        : percentFormat.format(point.getPercentValue()));
            } else if ("SERIES".equals(item)) {
                items.add(point.getSeriesName());
            } else if ("CATEGORY".equals(item) || "ADDRESS".equals(item)) {
                items.add(point.getCategoryName());
            }
        }
        StringBuilder text = new StringBuilder();
        for (String s : items) {
            // A space goes before every item except when nothing has been appended yet, so an
            // empty first item leaves no leading space.
            text.append(text.length() > 0 ? " " : "").append(s);
        }
        return text.toString();
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("seriesLabel", seriesLabel).attr("format", ChartXMLUtils.formatPattern(format))
                .attr("percentFormat", ChartXMLUtils.formatPattern(percentFormat));
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            seriesLabel = reader.getAttrAsString("seriesLabel", null);
            format = ChartXMLUtils.readFormat(reader.getAttrAsString("format", null));
            percentFormat = ChartXMLUtils.readFormat(reader.getAttrAsString("percentFormat", null));
        }
    }

    public boolean equals(Object o) {
        return o instanceof AttrContents && ComparatorUtils.equals(((AttrContents) o).seriesLabel, seriesLabel)
                && ComparatorUtils.equals(((AttrContents) o).format, format)
                && ComparatorUtils.equals(((AttrContents) o).percentFormat, percentFormat);
    }

    /**
     * Object.clone is shallow, so the copy shares both format objects with this instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
