/*
 * Holds one series alpha as a float XML attribute, which defaults to fully opaque.
 */
package com.fr.chart.base;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * Series transparency, from 0 (clear) to 1 (opaque).
 */
public class AttrAlpha extends DataSeriesCondition {

    private float alpha = 1;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("alpha", alpha);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // Only attribute events are read; a missing alpha attribute gives 1, the same as the
            // field default.
            alpha = (float) reader.getAttrAsDouble("alpha", 1);
        }
    }

    public boolean equals(Object o) {
        return o instanceof AttrAlpha && ((AttrAlpha) o).alpha == alpha;
    }
}
