package com.fr.chart.chartdata;

import com.fr.base.chart.chartdata.ChartData;
import com.fr.base.chart.chartdata.TopDefinitionProvider;
import com.fr.general.data.MOD_COLUMN_ROW;
import com.fr.script.Calculator;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

/**
 * A chart's data definition: where its data comes from and how it becomes chart data.
 */
public abstract class TopDefinition implements TopDefinitionProvider, XMLable, Cloneable {

    /**
     * The kind of definition, as the native chart config names it.
     */
    public String getDataDefinitionType() {
        // The simple class name, so each subclass reports its own kind without overriding this.
        // Renaming a subclass changes the value it reports.
        return getClass().getSimpleName();
    }

    /**
     * A top-level definition shows the data it is given.
     */
    public ChartData createTopChartData(ChartData chartData, Calculator calculator) {
        return chartData;
    }

    /**
     * Formula cell references to change when columns or rows are added or removed; none here.
     */
    public void modDefinitionFormulaString(MOD_COLUMN_ROW mod) {
    }

    public void writeXML(XMLPrintWriter writer) {
    }

    public void readXML(XMLableReader reader) {
    }

    public boolean equals(Object o) {
        // This compares exact classes rather than using instanceof, so definitions of different
        // subclasses are never equal. With no state here, any two of the same class are equal.
        return o != null && o.getClass() == getClass();
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
