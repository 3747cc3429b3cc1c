/*
 * Area plot that adds a stacked flag to the base plot attributes and reports the AREA plot type.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 面积图
 */
public class AreaPlot extends Plot {

    private boolean stacked;

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.AREA;
    }

    public void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    protected void writeAttrs(XMLPrintWriter writer) {
        writer.attr("stacked", stacked);
    }

    public void readXML(XMLableReader reader) {
        // The base plot attributes are read first; stacked is then taken from attribute events and
        // is false when absent.
        super.readXML(reader);
        if (reader.isAttr()) {
            stacked = reader.getAttrAsBoolean("stacked", false);
        }
    }

    public boolean equals(Object o) {
        // The cast runs only after super.equals has accepted o.
        return super.equals(o) && ((AreaPlot) o).stacked == stacked;
    }
}
