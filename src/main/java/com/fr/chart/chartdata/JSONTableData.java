/*
 * Table data that names a JSON file by path and writes only that path to XML. Each createDataModel
 * call ignores the calculator and returns a new JSONDataModel, so every model reads the file again
 * on its first use.
 */
package com.fr.chart.chartdata;

import com.fr.base.TableData;
import com.fr.general.ComparatorUtils;
import com.fr.general.data.DataModel;
import com.fr.script.Calculator;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * Table data kept in a JSON file, served through a JSONDataModel.
 */
public class JSONTableData extends TableData {

    private String filePath;

    public JSONTableData() {
    }

    public JSONTableData(String filePath) {
        this.filePath = filePath;
    }

    public DataModel createDataModel(Calculator calculator) {
        return new JSONDataModel(filePath);
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("filePath", filePath);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // A missing attribute leaves the path null.
            filePath = reader.getAttrAsString("filePath", null);
        }
    }

    public boolean equals(Object o) {
        return o instanceof JSONTableData && ComparatorUtils.equals(((JSONTableData) o).filePath, filePath);
    }
}
