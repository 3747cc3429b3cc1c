package com.fr.chart.chartattr;

import com.fr.base.CoreDecimalFormat;
import com.fr.base.Formula;
import com.fr.base.chart.BaseChart;
import com.fr.chart.base.*;
import com.fr.chart.chartdata.ReportDataDefinition;
import com.fr.chart.charttypes.ChartTypeManager;
import com.fr.chart.charttypes.CustomIndependentChart;
import com.fr.chart.module.ChartModule;
import com.fr.plugin.ExtraClassManager;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.*;
import java.text.DecimalFormat;
import java.util.*;

import static org.junit.Assert.*;

/** Chart collections: editing, saving and loading; deep clone and equals. */
public class ChartCollectionTest {

    public static class MyChart extends Chart {}

    @BeforeClass
    public static void start() {
        new ChartModule().start();
    }

    private static ChartCollection read(String xml, ChartCollection cc) throws Exception {
        XMLableReader.createXMLableReader(new ByteArrayInputStream(xml.getBytes())).readXMLObject(cc);
        return cc;
    }

    @Test
    public void editing() throws Exception {
        ChartCollection cc = new ChartCollection();
        assertNull(cc.getSelectedChart());
        assertEquals("", cc.getPlotType());
        cc.addChart(new Chart(new PiePlot()));
        cc.addChart(new BaseChart() {});
        List<FunctionProcessor> rec = new ArrayList<>();
        ExtraClassManager.getInstance().setFunctionProcessor(rec::add);
        try {
            cc.addChart(new Chart(new FunnelPlot()));
        } finally {
            ExtraClassManager.getInstance().setFunctionProcessor(null);
        }
        assertEquals(Collections.singletonList(ChartFunctionProcessor.FUNNEL_CHART), rec);
        assertEquals(2, cc.getChartCount());
        assertEquals("Chart", cc.getChartName(1));
        cc.setSelectedIndex(1);
        assertEquals("FineReportFunnelChart", cc.getPlotType());
        ChartCollection k = (ChartCollection) cc.clone();
        Plot line = new LinePlot();
        cc.switchPlot(line);
        assertSame(line, cc.getChart(1).getPlot());
        assertTrue(k.getChart(1).getPlot() instanceof FunnelPlot);
        cc.setSelectedIndex(-1);
        assertSame(cc.getChart(0), cc.getSelectedChart());
        cc.setSelectedIndex(2);
        assertSame(cc.getChart(0), cc.getSelectedChart());
    }

    @Test
    public void saveAndLoad() throws Exception {
        ChartTypeManager m = ChartTypeManager.getInstance();
        ChartCollection cc = new ChartCollection();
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
        StringWriter s = new StringWriter();
        XMLPrintWriter w = XMLPrintWriter.create(s);
        w.startTAG("CC");
        cc.writeXML(w);
        w.end();
        w.flush();
        ChartCollection back = read(s.toString(), new ChartCollection(new Chart()));
        assertEquals(cc, back);
        assertEquals("#0%", back.getChart(18).getPlot().getyAxis().getFormat().getPattern());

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
        read("<CC><Chart><ReportDataDefinition/></Chart><NoDefinition/></CC>", back);
        assertNull(back.getChart(0).getFilterDefinition());
    }

    @Test
    public void cloneIsDeepAndEqualsSeesIt() throws Exception {
        Chart c = CustomIndependentChart.createCustomChart();
        c.setFilterDefinition(new ReportDataDefinition());
        c.getPlot().getConditionCollection().getDefaultAttr().addDataSeriesCondition(new AttrAlpha());
        for (int i = 0; i < 7; i++) {
            Chart k = (Chart) c.clone();
            assertEquals(c, k);
            CustomPlot p = (CustomPlot) k.getPlot();
            switch (i) {
                case 0: p.getyAxis().setMainGridStyle(2); break;
                case 1: p.getSecondAxis().setMainGridStyle(2); break;
                case 2: p.getSeriesMap().clear(); break;
                case 3: p.getLegend().setLegendVisible(false); break;
                case 4: ((AttrAlpha) p.getConditionCollection().getDefaultAttr().getExisted(AttrAlpha.class)).setAlpha(.5f); break;
                case 5: p.getHotTooltipStyle().setFormat(new CoreDecimalFormat(new DecimalFormat("#"), "#")); break;
                default: ((ReportDataDefinition) k.getFilterDefinition()).addSeries("s", new Formula("=1"));
            }
            assertNotEquals(c, k);
        }
    }
}
