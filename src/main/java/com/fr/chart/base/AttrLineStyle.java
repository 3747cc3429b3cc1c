/*
 * Holds a series line style as an int XML attribute, which defaults to THIN.
 */
package com.fr.chart.base;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * Series line style; NONE draws no line.
 */
public class AttrLineStyle extends DataSeriesCondition {

    /**
     * NONE (0) is the value that ChartXMLCompatibleUtils.changeAttrNone sets to suppress the line.
     */
    public static final int NONE = 0;
    public static final int THIN = 1;

    private int lineStyle = THIN;

    public AttrLineStyle() {
    }

    public AttrLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("lineStyle", lineStyle);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // A missing lineStyle attribute gives THIN, the same as a new instance, not NONE.
            lineStyle = reader.getAttrAsInt("lineStyle", THIN);
        }
    }

    public boolean equals(Object o) {
        return o instanceof AttrLineStyle && ((AttrLineStyle) o).lineStyle == lineStyle;
    }
}
