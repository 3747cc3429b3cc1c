/*
 * Tests NormalTableDataDefinition, which turns table data into chart data by category column c, an
 * optional series column and value column v. T holds four rows, with row A/y having a null value.
 * def binds a definition to a table. s flattens chart data into the category labels, then
 * "|series" followed by each value.
 */
package com.fr.chart.chartdata;

import com.fr.base.TableData;
import com.fr.base.chart.chartdata.ChartData;
import com.fr.chart.module.ChartModule;
import com.fr.script.Calculator;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;

import static org.junit.Assert.*;

/** Table data definitions: native config, chart data from table and JSON data, missing data. */
public class TableDataDefinitionTest {

    private static final Calculator C = Calculator.createCalculator();
    /**
     * Rows start with B, so B before A in the results shows that categories keep their first-seen
     * order, not sorted order.
     */
    private static final TableData T = new TableData(new String[]{"c", "s", "v"}, new Object[][]{
            {"B", "x", "1"}, {"A", "x", "2"}, {"B", "y", "3"}, {"A", "y", null}});

    @BeforeClass
    public static void start() {
        new ChartModule().start();
    }

    private static NormalTableDataDefinition def(String s, TableData t) {
        NormalTableDataDefinition d = new NormalTableDataDefinition("c", s, "v");
        d.setTableData(t);
        return d;
    }

    private static String s(ChartData d) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < d.getCategoryLabelCount(); i++) {
            b.append(d.getCategoryLabel(i)).append(',');
        }
        for (int i = 0; i < d.getSeriesCount(); i++) {
            b.append('|').append(d.getSeriesLabel(i));
            for (int j = 0; j < d.getCategoryLabelCount(); j++) {
                b.append(' ').append(d.getValueAt(i, j));
            }
        }
        return b.toString();
    }

    @Test
    public void nativeConfig() throws Exception {
        NormalTableDataDefinition d = def(null, T);
        // In the native config the null value is expected as '' and numbers stay strings.
        assertTrue(d.createDataConfig().getJSONObject("tableData")
                .similar(new JSONObject("{c:[B,A,B,A],s:[x,x,y,y],v:['1','2','3','']}")));
        assertFalse(d.isSupportAutoRefresh());
        assertFalse(new NormalTableDataDefinition().isSupportAutoRefresh());
        File f = File.createTempFile("tdd", ".json");
        f.deleteOnExit();
        // The first JSON row holds the column names and the rest are data rows.
        Files.write(f.toPath(), "[[\"c\",\"v\"],[\"A\",3],[\"B\",4]]".getBytes());
        // An empty series column is expected to act like none: one series named after the value
        // column, v.
        d = def("", new JSONTableData(f.getPath()));
        JSONObject o = d.createDataConfig();
        assertEquals(f.getPath(), o.get("tableData"));
        // JSON table data is passed by path with the remote data source, and is the case that
        // supports auto-refresh.
        assertEquals("remote", o.get("dataSource"));
        assertTrue(d.isSupportAutoRefresh());
        assertEquals("A,B,|v 3 4", s(d.calcu4ChartData(C)));
    }

    @Test
    public void seriesColumn() {
        // Categories are B and A; series x gives B=1, A=2, and series y gives B=3 with A null from
        // the missing value.
        assertEquals("B,A,|x 1 2|y 3 null", s(def("s", T).calcu4ChartData(C)));
    }

    @Test
    public void missingData() {
        List<String> log = new ArrayList<String>();
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                log.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // Captures messages logged under "com.fr"; the finally clause removes the handler so it
        // does not leak into other tests.
        Logger l = Logger.getLogger("com.fr");
        l.addHandler(h);
        try {
            // A table with no columns yields no chart data and exactly one "Table data not found!"
            // message.
            assertNull(def(null, new TableData()).calcu4ChartData(C));
            assertEquals(Arrays.asList("Table data not found!"), log);
            // A series column the table lacks (z) also yields no chart data.
            assertNull(def("z", T).calcu4ChartData(C));
        } finally {
            l.removeHandler(h);
        }
    }
}
