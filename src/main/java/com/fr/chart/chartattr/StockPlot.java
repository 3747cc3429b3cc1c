/*
 * A stock plot that keeps a second value axis beside Plot's yAxis. The axis is written as a
 * SecondAxis child after Plot's children, read back into a fresh Axis, compared in equals and
 * copied in clone.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 股价图, with a second value axis.
 */
public class StockPlot extends Plot {

    private Axis secondAxis = new Axis();

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.STOCK;
    }

    public Axis getSecondAxis() {
        return secondAxis;
    }

    public void writeXML(XMLPrintWriter writer) {
        super.writeXML(writer);
        writer.startTAG("SecondAxis");
        secondAxis.writeXML(writer);
        writer.end();
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        // Plot.readXML has already seen this node but matches no SecondAxis tag, so only this
        // branch reads it.
        if (reader.isChildNode() && "SecondAxis".equals(reader.getTagName())) {
            reader.readXMLObject(secondAxis = new Axis());
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ((StockPlot) o).secondAxis.equals(secondAxis);
    }

    public Object clone() throws CloneNotSupportedException {
        StockPlot cloned = (StockPlot) super.clone();
        // Without this copy, the clone and the original would share one axis object.
        cloned.secondAxis = (Axis) secondAxis.clone();
        return cloned;
    }
}
