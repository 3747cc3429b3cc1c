/*
 * Turns a table data model into NormalChartData by finding three columns by name: categories,
 * series and values. With a series column, categories and series are collected without duplicates
 * in first-seen order. With a blank series name, every row's category is kept, repeats included,
 * and the value column's name becomes the single series. The column names are written as
 * attributes before the superclass's own output, and a missing column surfaces as an
 * IllegalStateException wrapping the TableDataException.
 */
package com.fr.chart.chartdata;

import com.fr.base.chart.chartdata.ChartData;
import com.fr.general.ComparatorUtils;
import com.fr.general.data.DataModel;
import com.fr.general.data.TableDataException;
import com.fr.stable.StringUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;

/**
 * Table data as chart data: categories from one column, series names from another (or the value
 * column's name as the only series), values from a third.
 */
public class NormalTableDataDefinition extends TableDataDefinition {

    private String categoryName;
    private String seriesName;
    private String valueName;

    public NormalTableDataDefinition() {
    }

    /**
     * A blank series name makes the value column's name the only series.
     */
    public NormalTableDataDefinition(String categoryName, String seriesName, String valueName) {
        this.categoryName = categoryName;
        this.seriesName = seriesName;
        this.valueName = valueName;
    }

    /**
     * Categories in the order they first appear (every row's with a single series); each series
     * takes its rows' values in row order.
     */
    public ChartData createChartData(DataModel dm) {
        try {
            int categoryColumn = columnIndex(dm, categoryName);
            // -1 marks single-series mode, which the loop and the steps after it check.
            int seriesColumn = StringUtils.isBlank(seriesName) ? -1 : columnIndex(dm, seriesName);
            ArrayList categories = new ArrayList();
            ArrayList series = new ArrayList();
            for (int row = 0; row < dm.getRowCount(); row++) {
                Object category = dm.getValueAt(row, categoryColumn);
                // In single-series mode each row is its own category, so repeats stay; for
                // example, rows A, B, A give categories A, B, A, while with a series column they
                // give A, B.
                if (seriesColumn == -1 || !categories.contains(category)) {
                    categories.add(category);
                }
                if (seriesColumn != -1 && !series.contains(dm.getValueAt(row, seriesColumn))) {
                    series.add(dm.getValueAt(row, seriesColumn));
                }
            }
            if (seriesColumn == -1) {
                series.add(valueName);
            }
            ArrayList values = new ArrayList();
            // The value column is looked up even in single-series mode, so a missing value column
            // fails here although its name already names the series.
            addValueInColumnWithName(series, dm, values, seriesColumn, columnIndex(dm, valueName));
            // Each inner list becomes one row of the value array; rows may differ in length, and
            // NormalChartData answers null past the end of a row.
            Object[][] valueArray = new Object[values.size()][];
            for (int i = 0; i < valueArray.length; i++) {
                valueArray[i] = ((ArrayList) values.get(i)).toArray();
            }
            return new NormalChartData(categories.toArray(), series.toArray(), valueArray);
        } catch (TableDataException e) {
            // Callers get an unchecked exception, so a missing column or an unreadable model stops
            // chart creation here.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Returns the first matching column, so when column names repeat, the leftmost column wins.
     */
    private static int columnIndex(DataModel dm, String name) throws TableDataException {
        for (int i = 0; i < dm.getColumnCount(); i++) {
            if (ComparatorUtils.equals(dm.getColumnName(i), name)) {
                return i;
            }
        }
        throw new TableDataException("column not found:" + name);
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("category", categoryName).attr("series", seriesName).attr("value", valueName);
        super.writeXML(writer);
    }

    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isAttr()) {
            categoryName = reader.getAttrAsString("category", null);
            seriesName = reader.getAttrAsString("series", null);
            valueName = reader.getAttrAsString("value", null);
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ComparatorUtils.equals(((NormalTableDataDefinition) o).categoryName, categoryName)
                && ComparatorUtils.equals(((NormalTableDataDefinition) o).seriesName, seriesName)
                && ComparatorUtils.equals(((NormalTableDataDefinition) o).valueName, valueName);
    }
}
