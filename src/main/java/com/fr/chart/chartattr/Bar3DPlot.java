/*
 * 3D column plot that adds a horizontalDrawBar flag to the 2D column attributes.
 */
package com.fr.chart.chartattr;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 3D柱形图; horizontal drawing lays the columns of a category one behind the other.
 */
public class Bar3DPlot extends Bar2DPlot {

    private boolean horizontalDrawBar;

    public void setHorizontalDrawBar(boolean horizontalDrawBar) {
        this.horizontalDrawBar = horizontalDrawBar;
    }

    protected void writeAttrs(XMLPrintWriter writer) {
        // The 2D horizontal and stacked attributes are written first, so one element carries all
        // three flags.
        super.writeAttrs(writer);
        writer.attr("horizontalDrawBar", horizontalDrawBar);
    }

    public void readXML(XMLableReader reader) {
        // This reads the base plot and 2D flags from the same element before horizontalDrawBar,
        // which is false when absent.
        super.readXML(reader);
        if (reader.isAttr()) {
            horizontalDrawBar = reader.getAttrAsBoolean("horizontalDrawBar", false);
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((Bar3DPlot) o).horizontalDrawBar == horizontalDrawBar;
    }
}
