/*
 * A GIS plot carrying one boolean flag, written on the plot tag by writeAttrs and read back in the
 * attribute pass of readXML after Plot has handled that pass; equals also compares the flag.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * gis图; the gis type is true for a heat map.
 */
public class GisMapPlot extends Plot {

    private boolean gisType;

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.GIS;
    }

    public void setGisType(boolean gisType) {
        this.gisType = gisType;
    }

    protected void writeAttrs(XMLPrintWriter writer) {
        writer.attr("gisType", gisType);
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isAttr()) {
            // A missing attribute reads as false, the field's own default.
            gisType = reader.getAttrAsBoolean("gisType", false);
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((GisMapPlot) o).gisType == gisType;
    }
}
