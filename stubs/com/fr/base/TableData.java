// Stand-in for the host platform: in-memory table data with parameters.
package com.fr.base;

import com.fr.general.data.DataModel;
import com.fr.script.Calculator;
import com.fr.stable.ParameterProvider;
import com.fr.stable.StableUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Named columns, rows of values and named parameters, kept in memory and persisted as
 * {@code <Column name/>}, {@code <Row><V v/>...</Row>} and {@code <Parameter name value/>} children.
 */
public class TableData implements XMLable {

    private List<String> columns = new ArrayList<String>();
    private List<List<Object>> rows = new ArrayList<List<Object>>();
    private Map<String, Object> parameters = new LinkedHashMap<String, Object>();

    public TableData() {
    }

    public TableData(String[] columnNames, Object[][] rows) {
        columns.addAll(Arrays.asList(columnNames));
        for (Object[] row : rows) {
            this.rows.add(Arrays.asList(row));
        }
    }

    /** Adds or replaces a parameter; the value is a plain value or a Formula. */
    public void addParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public ParameterProvider[] getParameters(Calculator cal) {
        List<ParameterProvider> list = new ArrayList<ParameterProvider>();
        for (final Map.Entry<String, Object> entry : parameters.entrySet()) {
            list.add(new ParameterProvider() {
                public String getName() {
                    return entry.getKey();
                }

                public Object getValue() {
                    return entry.getValue();
                }
            });
        }
        return list.toArray(new ParameterProvider[0]);
    }

    /** The rows as a data model; a row shorter than the columns reads null past its end. */
    public DataModel createDataModel(Calculator cal) {
        if (columns.isEmpty()) {
            return DataModel.EMPTY_DATAMODEL;
        }
        final List<String> cols = new ArrayList<String>(columns);
        final List<List<Object>> data = new ArrayList<List<Object>>(rows);
        return new DataModel() {
            public int getColumnCount() {
                return cols.size();
            }

            public String getColumnName(int col) {
                return cols.get(col);
            }

            public int getRowCount() {
                return data.size();
            }

            public Object getValueAt(int row, int col) {
                List<Object> r = data.get(row);
                return col < r.size() ? r.get(col) : null;
            }
        };
    }

    public void writeXML(XMLPrintWriter writer) {
        for (String column : columns) {
            writer.startTAG("Column").attr("name", column).end();
        }
        for (List<Object> row : rows) {
            writer.startTAG("Row");
            for (Object value : row) {
                writer.startTAG("V").attr("v", Objects.toString(value, null)).end();
            }
            writer.end();
        }
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            writer.startTAG("Parameter").attr("name", entry.getKey()).attr("value", Objects.toString(entry.getValue(), null)).end();
        }
    }

    /** Reads the children back; cell values come back as Strings, a parameter value starting with "=" as a Formula. */
    public void readXML(XMLableReader reader) {
        if (!reader.isChildNode()) {
            return;
        }
        String tag = reader.getTagName();
        if ("Column".equals(tag)) {
            columns.add(reader.getAttrAsString("name", ""));
        } else if ("Row".equals(tag)) {
            final List<Object> row = new ArrayList<Object>();
            reader.readXMLObject(r -> {
                if (r.isChildNode() && "V".equals(r.getTagName())) {
                    row.add(r.getAttrAsString("v", null));
                }
            });
            rows.add(row);
        } else if ("Parameter".equals(tag)) {
            String value = reader.getAttrAsString("value", null);
            addParameter(reader.getAttrAsString("name", ""), StableUtils.maybeFormula(value) ? new Formula(value) : value);
        }
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && columns.equals(((TableData) o).columns)
                && rows.equals(((TableData) o).rows) && parameters.equals(((TableData) o).parameters);
    }

    public int hashCode() {
        return Objects.hash(columns, rows, parameters);
    }

    public Object clone() throws CloneNotSupportedException {
        TableData cloned = (TableData) super.clone();
        cloned.columns = new ArrayList<String>(columns);
        cloned.rows = new ArrayList<List<Object>>(rows);
        cloned.parameters = new LinkedHashMap<String, Object>(parameters);
        return cloned;
    }
}
