/*
 * A radar plot with a filled flag that is true unless set otherwise, written on the plot tag and
 * read back in the attribute pass of readXML; equals includes it.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 雷达图; filled or drawn as lines.
 */
public class RadarPlot extends Plot {

    private boolean isFilled = true;

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.RADAR;
    }

    public void setIsFilled(boolean isFilled) {
        this.isFilled = isFilled;
    }

    protected void writeAttrs(XMLPrintWriter writer) {
        writer.attr("isFilled", isFilled);
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isAttr()) {
            // The default of true matches the field's initial value when the attribute is absent.
            isFilled = reader.getAttrAsBoolean("isFilled", true);
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((RadarPlot) o).isFilled == isFilled;
    }
}
