/*
 * Holds a series marker as its name string in one XML attribute; the no-argument constructor
 * leaves the name null.
 */
package com.fr.chart.base;

import com.fr.general.ComparatorUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * The marker drawn at each point of a series, by name ("NullMarker" draws none).
 */
public class AttrMarkerType extends DataSeriesCondition {

    private String markerType;

    public AttrMarkerType() {
    }

    public AttrMarkerType(String markerType) {
        this.markerType = markerType;
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("markerType", markerType);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // A missing markerType attribute sets the name back to null, replacing any value set
            // earlier.
            markerType = reader.getAttrAsString("markerType", null);
        }
    }

    public boolean equals(Object o) {
        return o instanceof AttrMarkerType && ComparatorUtils.equals(((AttrMarkerType) o).markerType, markerType);
    }
}
