/*
 * A pie plot with an integer sub type, written on the plot tag by writeAttrs and restored in the
 * attribute pass of readXML after Plot has handled that pass; equals compares it too.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 饼图
 */
public class PiePlot extends Plot {

    private int subType;

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.PIE;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSubType() {
        return subType;
    }

    protected void writeAttrs(XMLPrintWriter writer) {
        writer.attr("subType", subType);
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isAttr()) {
            // A missing attribute gives 0, the field's default.
            subType = reader.getAttrAsInt("subType", 0);
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((PiePlot) o).subType == subType;
    }
}
