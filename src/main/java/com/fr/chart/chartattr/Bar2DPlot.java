/*
 * Column plot with a horizontal flag, which turns it into a bar plot, and a stacked flag; both are
 * kept as XML attributes after the base plot attributes.
 */
package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 柱形图; a horizontal one is a bar chart.
 */
public class Bar2DPlot extends Plot {

    private boolean horizontal;
    private boolean stacked;

    public ChartTypeValueCollection getPlotType() {
        // The plot type follows the flag: horizontal true gives BAR and false gives COLUMN, so one
        // class serves both families.
        return horizontal ? ChartTypeValueCollection.BAR : ChartTypeValueCollection.COLUMN;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    protected void writeAttrs(XMLPrintWriter writer) {
        writer.attr("horizontal", horizontal).attr("stacked", stacked);
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isAttr()) {
            horizontal = reader.getAttrAsBoolean("horizontal", false);
            stacked = reader.getAttrAsBoolean("stacked", false);
        }
    }

    public boolean equals(Object o) {
        // The casts run only after super.equals has accepted o.
        return super.equals(o) && ((Bar2DPlot) o).horizontal == horizontal && ((Bar2DPlot) o).stacked == stacked;
    }
}
