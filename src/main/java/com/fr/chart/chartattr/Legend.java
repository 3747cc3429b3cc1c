/*
 * A legend whose only state is a visibility flag, stored as a single visible attribute; a new
 * legend is visible.
 */
package com.fr.chart.chartattr;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

/**
 * The legend of a plot.
 */
public class Legend implements XMLable {

    private boolean legendVisible = true;

    public void setLegendVisible(boolean legendVisible) {
        this.legendVisible = legendVisible;
    }

    public boolean isLegendVisible() {
        return legendVisible;
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("visible", legendVisible);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // The default of true means XML without the attribute gives a shown legend, matching
            // the field's initial value.
            legendVisible = reader.getAttrAsBoolean("visible", true);
        }
    }

    public boolean equals(Object o) {
        return o instanceof Legend && ((Legend) o).legendVisible == legendVisible;
    }

    /**
     * A shallow copy is enough because the only state is a boolean.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
