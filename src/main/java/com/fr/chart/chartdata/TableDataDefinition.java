/*
 * Keeps a table-data source for a chart definition and turns it into chart data, a JSON config for
 * native charts, XML, and a list of parameter dependencies. calcu4ChartData builds a DataModel
 * from a clone's table data, hands it to the subclass's createChartData, then passes the result to
 * createTopChartData. createDataConfig and isSupportAutoRefresh each build a data model with a new
 * Calculator and treat a JSONDataModel as a remote file source. The only state is the table data,
 * which may be null, and the methods that build from it check for that first.
 */
package com.fr.chart.chartdata;

import com.fr.base.FRContext;
import com.fr.base.Formula;
import com.fr.base.TableData;
import com.fr.base.Utils;
import com.fr.base.chart.chartdata.BaseTableDefinition;
import com.fr.base.chart.chartdata.ChartData;
import com.fr.data.core.DataCoreXmlUtils;
import com.fr.general.ComparatorUtils;
import com.fr.general.Inter;
import com.fr.general.data.DataModel;
import com.fr.general.data.MOD_COLUMN_ROW;
import com.fr.general.data.TableDataException;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.script.Calculator;
import com.fr.stable.ParameterProvider;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图表数据定义中的表格抽象, 包含了表格数据
 */
public abstract class TableDataDefinition extends TopDefinition implements BaseTableDefinition {

    private static final long serialVersionUID = 6650119421972084763L;

    /**
     * May stay null, since readXML sets it only when a TableData child parses.
     */
    private TableData tableData;

    /**
     * 设置表格数据
     */
    public void setTableData(TableData data) {
        this.tableData = data;
    }

    /**
     * 获取表格数据
     */
    public TableData getTableData() {
        return tableData;
    }

    /**
     * 计算数据
     */
    public abstract ChartData createChartData(DataModel dm);

    /**
     * 获取依赖的参数
     */
    public String[] dependence(CalculatorProvider cal) {
        // With no table source, or a source that reports no parameters, an empty array is returned
        // rather than null.
        if (this.getTableData() == null) {
            return new String[0];
        }

        ParameterProvider[] parameters = this.getTableData().getParameters((Calculator) cal);
        if (parameters == null) {
            return new String[0];
        }
        List<String> dependenceList = new ArrayList<String>();
        for (int i = 0; i < parameters.length; i++) {
            // A name gets a leading "$" unless it already starts with one, so "year" and "$year"
            // both give "$year"; a Formula value adds its own dependencies too, which may repeat
            // names already listed.
            dependenceList.add(parameters[i].getName().startsWith("$") ? parameters[i].getName() : "$" + parameters[i].getName());
            Object value = parameters[i].getValue();
            if (value instanceof Formula) {
                dependenceList.addAll(Arrays.asList(((Formula) value).dependence(cal)));
            }
        }
        return dependenceList.toArray(new String[dependenceList.size()]);
    }

    /**
     * 返回图表数据的配置信息(用于原生图表)
     *
     * @return json对象
     * @throws JSONException json异常
     */
    public JSONObject createDataConfig() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("dataType", this.getDataDefinitionType());
        // A new Calculator is created here rather than taken from the caller.
        Calculator c = Calculator.createCalculator();
        try {
            // The table is read from a clone of this definition, not from this instance.
            TableDataDefinition d = (TableDataDefinition) this.clone();
            if (d != null && d.getTableData() != null) {
                DataModel dm = d.getTableData().createDataModel(c);
                // A null model adds nothing beyond dataType; a JSONDataModel is not expanded but
                // referenced by its file path and marked as a remote source.
                if (dm == null || dm instanceof JSONDataModel) {
                    if (dm != null) {
                        jo.put("tableData", ((JSONDataModel) dm).getFilePath());
                        jo.put("dataSource", "remote");
                    }

                } else {
                    // Otherwise data is laid out by column: each column name maps to its cells as
                    // strings, e.g. columns name and sales over two rows give
                    // {"name":["a","b"],"sales":["1","2"]}.
                    JSONObject dataJo = new JSONObject();
                    for (int i = 0; i < dm.getColumnCount(); i++) {
                        String columnName = dm.getColumnName(i);
                        JSONArray ja = new JSONArray();
                        int rows = dm.getRowCount();
                        for (int j = 0; j < rows; j++) {
                            ja.put(Utils.objectToString(dm.getValueAt(j, i)));
                        }
                        dataJo.put(columnName, ja);
                    }
                    jo.put("tableData", dataJo);
                }
            }
        } catch (Exception e) {
            // Failures inside the try are logged, not thrown; whatever keys were already put are
            // returned.
            FRContext.getLogger().errorWithServerLevel(e.getMessage(), e);
        }


        return jo;
    }

    /**
     * 计算ChartData, 先根据table计算, 再计算受table影响的其他ChartData
     */
    public ChartData calcu4ChartData(Calculator c) {
        ChartData cd = null;
        try {
            TableDataDefinition d = (TableDataDefinition) this.clone();
            if (d != null) {
                if (d.getTableData() != null) {
                    DataModel dm = d.getTableData().createDataModel(c);
                    // An empty model becomes a localized TableDataException, which the catch below
                    // logs, so the method returns null rather than a chart with no data.
                    if (dm == DataModel.EMPTY_DATAMODEL) {
                        throw new TableDataException(Inter.getLocText("Chart-Table_Data_Not_Found") + "!");
                    }
                    cd = d.createChartData(dm);

                }
                if (cd != null) {
                    // Runs only when the subclass produced data; if this call throws, cd keeps the
                    // value from createChartData.
                    cd = d.createTopChartData(cd, c);//由top图表去生成ChartData
                }
            }
        } catch (Exception e) {
            // Errors are logged rather than propagated, so callers must handle a null result.
            FRContext.getLogger().errorWithServerLevel(e.getMessage(), e);
        }

        return cd;
    }

    /**
     * For each entry of names, appends to values one list of the valueColumn cells in rows whose
     * seriesColumn cell equals that entry; seriesColumn -1 disables the filter, so every entry
     * gets the whole column. Example: names [A, B], rows (A,1), (B,2), (A,3), series column 0,
     * value column 1 give [[1,3],[2]]. An empty names list adds nothing.
     */
    protected void addValueInColumnWithName(ArrayList names, DataModel dm, ArrayList values, int seriesColumn, int valueColumn) throws TableDataException {
        for (int i = 0; i < names.size(); i++) {
            Object series = names.get(i);
            //新建一个专门存储索引为i时的值的列表
            ArrayList rowValues = new ArrayList();
            for (int j = 0; j < dm.getRowCount(); j++) {
                if (seriesColumn == -1) {
                    rowValues.add(dm.getValueAt(j, valueColumn));
                } else if (ComparatorUtils.equals(series, dm.getValueAt(j, seriesColumn))) {
                    rowValues.add(dm.getValueAt(j, valueColumn));
                }
            }
            values.add(rowValues);
        }
    }

    /**
     * 写入XML
     *
     * @param writer XML写入
     */
    public void writeXML(XMLPrintWriter writer) {
        super.writeXML(writer);
        // A null source writes no TableData element, and readXML then leaves the field unset.
        if (tableData != null) {
            DataCoreXmlUtils.writeXMLTableData(writer, tableData);
        }
    }

    /**
     * 读取XML
     *
     * @param reader XML读取
     */
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (reader.isChildNode()) {
            String tagName = reader.getTagName();
            // Only a TableData child is handled here; other tags go to the superclass read above,
            // and a null parse keeps the current value.
            if ("TableData".equals(tagName)) {
                TableData tableData = DataCoreXmlUtils.readXMLTableData(reader);
                if (tableData != null) {
                    setTableData(tableData);
                }
            }
        }
    }

    /**
     * 当增加删除列时 , 需要变更公式的单元格地址.
     */
    public void modDefinitionFormulaString(MOD_COLUMN_ROW mod) {

    }

    /**
     * 相等
     *
     * @param o 比对到的对象
     * @return 相等则返回true.
     */
    public boolean equals(Object o) {
        // Equal only when both table sources match through ComparatorUtils and the inherited
        // fields match.
        return (o instanceof TableDataDefinition)
                && ComparatorUtils.equals(((TableDataDefinition) o).tableData, this.tableData)
                && super.equals(o);
    }

    /**
     * 图表是否支持特定的自动刷新
     *
     * @return 是则返回真
     */
    public boolean isSupportAutoRefresh() {
        Calculator c = Calculator.createCalculator();
        if (getTableData() != null) {
            // Builds a full data model on each call just to test its type; only a JSONDataModel,
            // the kind createDataConfig marks as remote, counts.
            return getTableData().createDataModel(c) instanceof JSONDataModel;
        }
        return false;
    }
}
