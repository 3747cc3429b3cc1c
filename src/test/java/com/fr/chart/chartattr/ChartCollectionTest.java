/*
 * Tests editing a ChartCollection and saving and loading it as XML, after ChartModule.start has
 * registered the chart parts. roundTrip writes a collection inside a "CC" tag to a string, and
 * read parses it back as UTF-8 into a collection the caller supplies. ChartCollectionDataTest
 * reuses roundTrip. MyChart is an empty Chart subclass that checks a subclass survives the round
 * trip.
 */
package com.fr.chart.chartattr;

import com.fr.base.Formula;
import com.fr.base.chart.BaseChart;
import com.fr.chart.base.*;
import com.fr.chart.chartdata.ReportDataDefinition;
import com.fr.chart.charttypes.ChartTypeManager;
import com.fr.chart.module.ChartModule;
import com.fr.plugin.ExtraClassManager;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.*;
import java.util.*;

import static org.junit.Assert.*;

/** Chart collections: editing, saving and loading. */
public class ChartCollectionTest {

    public static class MyChart extends Chart {}

    @BeforeClass
    public static void start() {
        // Runs once before all tests so the chart registrations are present.
        new ChartModule().start();
    }

    private static ChartCollection read(String xml, ChartCollection cc) throws Exception {
        // Fills the given collection in place; saveAndLoad reads twice into the same collection,
        // and the expected counts show its earlier charts are replaced.
        XMLableReader.createXMLableReader(new ByteArrayInputStream(xml.getBytes("UTF-8"))).readXMLObject(cc);
        return cc;
    }

    /** Writes cc as a "CC" tag and reads it back into the other collection. */
    static ChartCollection roundTrip(ChartCollection cc, ChartCollection into) throws Exception {
        StringWriter s = new StringWriter();
        XMLPrintWriter w = XMLPrintWriter.create(s);
        w.startTAG("CC");
        cc.writeXML(w);
        w.end();
        w.flush();
        return read(s.toString(), into);
    }

    @Test
    public void editing() throws Exception {
        ChartCollection cc = new ChartCollection();
        // An empty collection gives no selected chart and an empty plot type.
        assertNull(cc.getSelectedChart());
        assertEquals("", cc.getPlotType());
        cc.addChart(new Chart(new PiePlot()));
        // Only two of the three added objects remain (count 2 below), so this plain BaseChart is
        // expected to be left out.
        cc.addChart(new BaseChart() {});
        List<FunctionProcessor> rec = new ArrayList<>();
        // Records each function processor call; the finally clause resets the processor so other
        // tests are unaffected. Adding the funnel chart is expected to report FUNNEL_CHART exactly
        // once.
        ExtraClassManager.getInstance().setFunctionProcessor(rec::add);
        try {
            cc.addChart(new Chart(new FunnelPlot()));
        } finally {
            ExtraClassManager.getInstance().setFunctionProcessor(null);
        }
        assertEquals(Collections.singletonList(ChartFunctionProcessor.FUNNEL_CHART), rec);
        assertEquals(2, cc.getChartCount());
        // Charts added without a name get "Chart".
        assertEquals("Chart", cc.getChartName(1));
        cc.setSelectedIndex(1);
        assertEquals("FineReportFunnelChart", cc.getPlotType());
        // The clone must not share plots: switching the plot on cc leaves k's chart 1 a
        // FunnelPlot.
        ChartCollection k = (ChartCollection) cc.clone();
        Plot line = new LinePlot();
        cc.switchPlot(line);
        assertSame(line, cc.getChart(1).getPlot());
        assertTrue(k.getChart(1).getPlot() instanceof FunnelPlot);
        // Both out-of-range indexes, -1 and 2 with two charts, fall back to chart 0.
        cc.setSelectedIndex(-1);
        assertSame(cc.getChart(0), cc.getSelectedChart());
        cc.setSelectedIndex(2);
        assertSame(cc.getChart(0), cc.getSelectedChart());
    }

    @Test
    public void saveAndLoad() throws Exception {
        ChartTypeManager m = ChartTypeManager.getInstance();
        ChartCollection cc = new ChartCollection();
        // Adds a clone of every preset; naming by base name plus the current count keeps names
        // unique. The 37 presets fill indexes 0 to 36 and mine is 37; index 18 is the second Area
        // preset, whose y axis is the percentage axis.
        for (ChartInternationalNameContentBean b : m.getAllChartBaseNames()) {
            for (Chart c : m.getChartTypes(b.getPlotID())) {
                cc.addNamedChart(b.getName() + cc.getChartCount(), (Chart) c.clone());
            }
        }
        MyChart mine = new MyChart();
        mine.setTitle(new Title("Sales"));
        cc.addNamedChart("mine", mine);
        cc.getChart(5).setTitle(new Title(new Formula("=$t")));
        cc.setSelectedIndex(4);
        // Reads into a collection that already holds one Chart; equality with cc expects that
        // chart to be replaced.
        ChartCollection back = roundTrip(cc, new ChartCollection(new Chart()));
        assertEquals(cc, back);
        assertEquals(cc.getChart(18).getPlot().getyAxis(), back.getChart(18).getPlot().getyAxis());

        // Chart b names an unknown chartClass and is expected to load as a plain Chart. The
        // collection-level ReportDataDefinition is expected to reach both charts as equal but
        // separate objects, and its subType 3 to land on the pie plot.
        read("<CC><Chart name=\"a\"><Plot class=\"" + PiePlot.class.getName() + "\"/></Chart><Chart name=\"b\" chartClass=\"No\"/>"
                + "<ReportDataDefinition category=\"=$a\" subType=\"3\"/></CC>", back);
        assertEquals(2, back.getChartCount());
        assertEquals(Chart.class, back.getChart(1).getClass());
        ReportDataDefinition d = new ReportDataDefinition();
        d.setCategory(new Formula("=$a"));
        assertEquals(d, back.getChart(0).getFilterDefinition());
        assertEquals(d, back.getChart(1).getFilterDefinition());
        assertNotSame(back.getChart(0).getFilterDefinition(), back.getChart(1).getFilterDefinition());
        assertEquals(3, ((PiePlot) back.getChart(0).getPlot()).getSubType());
        // An empty ReportDataDefinition inside the chart, followed by an unknown tag, is expected
        // to leave chart 0 with no filter definition.
        read("<CC><Chart><ReportDataDefinition/></Chart><NoDefinition/></CC>", back);
        assertNull(back.getChart(0).getFilterDefinition());
    }
}
