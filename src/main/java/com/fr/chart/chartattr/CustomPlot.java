package com.fr.chart.chartattr;

import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 组合图: each series is drawn as the plot type that the series map gives it; a second value
 * axis serves the series drawn as lines.
 */
public class CustomPlot extends StockPlot {

    /**
     * Insertion order is kept, so Series tags are written in the order the entries were put.
     */
    private LinkedHashMap<Integer, ChartTypeValueCollection> seriesMap = new LinkedHashMap<Integer, ChartTypeValueCollection>();

    public ChartTypeValueCollection getPlotType() {
        return ChartTypeValueCollection.CUSTOM;
    }

    /**
     * Series index to the plot type it is drawn as.
     */
    public Map<Integer, ChartTypeValueCollection> getSeriesMap() {
        return seriesMap;
    }

    public void writeXML(XMLPrintWriter writer) {
        super.writeXML(writer);
        for (Map.Entry<Integer, ChartTypeValueCollection> entry : seriesMap.entrySet()) {
            // These tags come after everything StockPlot writes. The type is the constant's name,
            // which readXML turns back with valueOf.
            writer.startTAG("Series").attr("index", entry.getKey()).attr("type", entry.getValue().name()).end();
        }
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isChildNode() && "Series".equals(reader.getTagName())) {
            // A missing index reads as 0 and a repeated index replaces the earlier entry. An
            // unknown type name makes valueOf throw, and so does a missing one.
            seriesMap.put(reader.getAttrAsInt("index", 0), ChartTypeValueCollection.valueOf(reader.getAttrAsString("type", null)));
        }
    }

    public boolean equals(Object o) {
        // Plot.equals has already checked that the classes match, so the cast only runs on a
        // CustomPlot.
        return super.equals(o) && ((CustomPlot) o).seriesMap.equals(seriesMap);
    }

    @SuppressWarnings("unchecked")
    public Object clone() throws CloneNotSupportedException {
        CustomPlot cloned = (CustomPlot) super.clone();
        // A shallow copy is enough because Integer keys and enum values are immutable. Without it
        // the clone would share the map.
        cloned.seriesMap = (LinkedHashMap<Integer, ChartTypeValueCollection>) seriesMap.clone();
        return cloned;
    }
}
