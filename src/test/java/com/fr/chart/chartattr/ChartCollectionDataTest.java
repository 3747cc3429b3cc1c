/*
 * Builds a three-chart collection and checks what the collection does with it: the painter it
 * creates from a calculator, the parameter names it depends on, and its XML round trip. One chart
 * is filtered by a table-data definition over an in-memory Rec table, one by report formulas, and
 * one has no definition. cc and add build the fixture that all three tests share. g reads the
 * painter's private nameObjectList by reflection and flattens each glyph into one comparable
 * string. Rec records the ColumnRow attribute the calculator holds while its model is made, so the
 * painter test can check that attribute is absent during data creation and restored afterwards.
 */
package com.fr.chart.chartattr;

import com.fr.base.Formula;
import com.fr.base.Style;
import com.fr.base.TableData;
import com.fr.chart.chartdata.*;
import com.fr.chart.chartglyph.*;
import com.fr.general.NameObject;
import com.fr.general.data.DataModel;
import com.fr.script.Calculator;
import com.fr.stable.ColumnRow;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.*;

import static org.junit.Assert.*;

/** Chart collections over table data and report formulas: painter, dependencies, XML. */
public class ChartCollectionDataTest {

    /** Records the ColumnRow attribute seen while its data model is made. */
    public static class Rec extends TableData {
        /**
         * Static, so every Rec shares it; the painter test seeds it with a non-null ColumnRow, so
         * a null afterwards shows createDataModel ran and found no ColumnRow on the calculator.
         */
        static Object seen;

        public Rec() {
        }

        Rec(String[] c, Object[][] r) {
            super(c, r);
        }

        /**
         * Captures the calculator's ColumnRow before building the model, then delegates unchanged.
         */
        public DataModel createDataModel(Calculator c) {
            seen = c.getAttribute(ColumnRow.class);
            return super.createDataModel(c);
        }
    }

    private static ChartCollection cc() {
        Rec t = new Rec(new String[]{"c", "v"}, new Object[][]{{"A", "1"}, {"B", "2"}});
        t.addParameter("a", "1");
        // The dependence test expects "$a" from this parameter list, plus "$b" and the "$c" that
        // this formula refers to.
        t.addParameter("$b", new Formula("=$c"));
        NormalTableDataDefinition n = new NormalTableDataDefinition("c", null, "v");
        n.setTableData(t);
        ReportDataDefinition r = new ReportDataDefinition();
        r.setCategory(new Formula("=$cat"));
        r.addSeries("S", new Formula("=$v"));
        ChartCollection cc = new ChartCollection();
        // The chart name is itself a formula; with region set to East, the painter test expects
        // the glyph to be named "East".
        add(cc, "=$region", n, new Bar2DPlot());
        add(cc, "R", r, new Bar2DPlot());
        // A chart with no definition still gives a glyph, just with no data points ("Ntruetrue").
        add(cc, "N", null, new Bar2DPlot());
        return cc;
    }

    private static void add(ChartCollection cc, String name, TopDefinition d, Plot p) {
        Chart c = new Chart(p);
        c.setFilterDefinition(d);
        // Every chart shares the title formula "=$t", which is where "$t" in the dependence result
        // comes from.
        c.setTitle(new Title(new Formula("=$t")));
        cc.addNamedChart(name, c);
    }

    /**
     * Builds name + isUseChangeChart + isUseDragRefresh, then " " + series name + category + value
     * for each point. For example, "Easttruetrue vA1.0 vB2.0" is glyph East with both flags true
     * and series v holding A=1.0 and B=2.0, where the table's "1" and "2" come back as doubles. It
     * depends on the private field name nameObjectList.
     */
    private static String g(Object p, int i) throws Exception {
        Field f = AbstractChartPainter.class.getDeclaredField("nameObjectList");
        f.setAccessible(true);
        NameObject n = (NameObject) ((List) f.get(p)).get(i);
        ChartGlyph c = (ChartGlyph) n.getObject();
        StringBuilder b = new StringBuilder(n.getName() + c.isUseChangeChart() + c.isUseDragRefresh());
        for (int s = 0; s < c.getPlotGlyph().getSeriesSize(); s++) {
            DataSeries d = c.getPlotGlyph().getSeries(s);
            for (int j = 0; j < d.getDataPointCount(); j++) {
                DataPoint q = d.getDataPoint(j);
                b.append(' ').append(q.getSeriesName()).append(q.getCategoryName()).append(q.getValue());
            }
        }
        return b.toString();
    }

    @Test
    public void painterWithData() throws Exception {
        Calculator cal = Calculator.createCalculator();
        cal.setParameterValue("region", "East");
        cal.setParameterValue("cat", "Q1");
        cal.setParameterValue("v", 5);
        ColumnRow cr = new ColumnRow();
        cal.setAttribute(ColumnRow.class, cr);
        Rec.seen = cr;
        ChartCollection all = cc();
        all.setID("a-b-c");
        ChartPainter p = (ChartPainter) all.createChartPainterJustTableDataAndDealFormual(cal, 200, 100);
        // The collection ID's hyphens are expected to become underscores in the painter ID.
        assertEquals("a_b_c", p.getID());
        // A null means the model was made while the calculator held no ColumnRow; the next line
        // expects the same ColumnRow to be back afterwards.
        assertNull(Rec.seen);
        assertSame(cr, cal.getAttribute(ColumnRow.class));
        assertEquals("Easttruetrue vA1.0 vB2.0", g(p, 0));
        // The report chart resolves category $cat to Q1 and value $v from 5 to 5.0 under series S.
        assertEquals("Rtruetrue SQ15.0", g(p, 1));
        assertEquals("Ntruetrue", g(p, 2));
        BufferedImage im = new BufferedImage(200, 100, 1);
        p.paint(im.getGraphics(), 200, 100, 96, Style.DEFAULT_STYLE);
        // Only checks that the expected series colour appears somewhere in the painted image.
        assertTrue(Arrays.stream(im.getRGB(0, 0, 200, 100, null, 0, 200)).anyMatch(c -> c == 0xFF639BE6));

        ChartCollection one = new ChartCollection();
        // With a single chart, the expected glyph reports false for isUseChangeChart, unlike the
        // three-chart collection, and still true for isUseDragRefresh.
        add(one, "x", null, new Bar2DPlot() {
            public boolean isSeriesDragEnable() {
                return true;
            }
        });
        cal = Calculator.createCalculator();
        assertEquals("xfalsetrue", g(one.createChartPainterJustTableDataAndDealFormual(cal, 9, 9), 0));
        // A fresh calculator that never had a ColumnRow is expected to still have none.
        assertNull(cal.getAttribute(ColumnRow.class));
        // An empty collection is expected to give no painter at all.
        assertNull(new ChartCollection().createChartPainterJustTableDataAndDealFormual(cal, 9, 9));
    }

    @Test
    public void dependence() {
        // Sorted because the test does not rely on the order of the names.
        String[] d = cc().dependence(Calculator.createCalculator());
        Arrays.sort(d);
        assertArrayEquals(new String[]{"$a", "$b", "$c", "$cat", "$t", "$v"}, d);
    }

    @Test
    public void xmlRoundTrip() throws Exception {
        ChartCollection cc = cc();
        NormalTableDataDefinition j = new NormalTableDataDefinition("c", "s", "v");
        j.setTableData(new JSONTableData("f.json"));
        add(cc, "J", j, new Bar2DPlot());
        // Adds a fourth chart J backed by JSON table data with a series column, then reuses
        // ChartCollectionTest's writer and reader.
        ChartCollection r = ChartCollectionTest.roundTrip(cc, new ChartCollection());
        assertEquals(cc, r);
        // Index range 0..3 covers the three fixture charts plus J; filter definitions are compared
        // one by one besides the collection equality.
        for (int i = 0; i < 4; i++) {
            assertEquals(cc.getChart(i).getFilterDefinition(), r.getChart(i).getFilterDefinition());
        }
    }
}
