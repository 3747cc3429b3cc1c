/*
 * Checks the 17 preset chart families ChartTypeManager offers after ChartModule.start, and how
 * plug-in IndependentChartProvider classes extend that set. O overrides only its name, use name
 * and presets; P adds a wrapper name, scripts and an image path; Q inherits everything from P.
 * family looks up a family's presets by its plot ID, and attr reads one default data-series
 * condition from a preset's plot.
 */
package com.fr.chart.charttypes;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.base.*;
import com.fr.chart.chartattr.*;
import com.fr.chart.chartglyph.DataPoint;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.chart.module.ChartModule;
import com.fr.general.GeneralContext;
import com.fr.general.Inter;
import com.fr.stable.xml.XMLableReader;
import org.junit.BeforeClass;
import org.junit.Test;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;

import static org.junit.Assert.*;

/** Preset chart families and plug-in providers. */
public class ChartTypeManagerTest {

    /** Overrides only its names and presets. */
    public static class O extends AbstractIndependentChartProvider {
        public String getChartName() { return "P"; }
        public String getChartUseName() { return "PN"; }
        public Chart[] getChartTypes() { return new Chart[]{createChart(new LinePlot())}; }
    }

    public static class P extends O {
        /**
         * The simple class name, so P gives "P" while Q would give "Q".
         */
        public String getWrapperName() { return getClass().getSimpleName(); }
        public String[] getRequiredJS() { return new String[]{"/p.js"}; }
        public String getChartImagePath() { return "p.png"; }
    }

    public static class Q extends P {}

    @BeforeClass
    public static void start() {
        new ChartModule().start();
    }

    private static Chart[] family(String f) {
        return ChartTypeManager.getInstance().getChartTypes("FineReport" + f + "Chart");
    }

    private static Object attr(String f, int i, Class<? extends DataSeriesCondition> c) {
        return family(f)[i].getPlot().getConditionCollection().getDefaultAttr().getExisted(c);
    }

    @Test
    public void presetFamilies() throws Exception {
        ChartTypeManager m = ChartTypeManager.getInstance();
        ChartInternationalNameContentBean[] keys = m.getAllChartBaseNames(), names = m.getAllChartNames();
        // ids and loc are parallel: the id builds the plot ID and loc is its expected localized
        // name, so Custom shows as Combination and Gis as GIS Map.
        String[] ids = "Column Line Bar Pie Area Scatter Bubble Radar Stock Meter Range Custom Gantt Donut Map Gis Funnel".split(" ");
        String[] loc = "Column,Line,Bar,Pie,Area,Scatter,Bubble,Radar,Stock,Meter,Range,Combination,Gantt,Donut,Map,GIS Map,Funnel".split(",");
        assertEquals(17, keys.length);
        for (int i = 0; i < 17; i++) {
            String id = "FineReport" + ids[i] + "Chart";
            assertEquals(id, keys[i].getPlotID());
            assertEquals(id, names[i].getPlotID());
            // Base names are localization keys that resolve to loc, while getAllChartNames already
            // gives the localized text.
            assertEquals(loc[i], Inter.getLocText(keys[i].getName()));
            assertNotEquals(loc[i], keys[i].getName());
            assertEquals(loc[i], names[i].getName());
            Chart[] charts = family(ids[i]);
            // Each digit is that family's preset count in ids order; subtracting '0' turns the
            // character into its number, for example '7' gives 7 for Column. The counts sum to 37.
            assertEquals(id, "71724111131112121".charAt(i) - '0', charts.length);
            for (Chart c : charts) {
                assertEquals(id, c.getPlotType());
            }
        }
        Axis percent = new Axis();
        percent.setPercentage(true);
        percent.setFormat(new CoreDecimalFormat(new DecimalFormat("#0%"), "#0%"));
        // Area presets 0 and 1 are 2D and 2 and 3 are 3D. All are already stacked, since setting
        // stacked on a clone keeps it equal. The odd ones use the "#0%" percentage axis.
        for (int i = 0; i < 4; i++) {
            AreaPlot p = (AreaPlot) family("Area")[i].getPlot(), stacked = (AreaPlot) p.clone();
            stacked.setStacked(true);
            assertEquals(i > 1, p instanceof Area3DPlot);
            assertEquals(stacked, p);
            assertEquals(i % 2 == 1 ? percent : new Axis(), p.getyAxis());
        }
        // Each Bar preset must equal the Column preset at the same index with horizontal set.
        for (int i = 0; i < 7; i++) {
            Bar2DPlot p = (Bar2DPlot) family("Column")[i].getPlot().clone();
            p.setHorizontal(true);
            assertEquals(p, family("Bar")[i].getPlot());
        }
        Chart[] pie = family("Pie");
        assertEquals(PiePlot.class, pie[0].getPlot().getClass());
        assertEquals(1, ((PiePlot) pie[0].getPlot()).getSubType());
        Plot p3 = pie[1].getPlot();
        assertTrue(p3 instanceof Pie3DPlot);
        AttrBorder white = new AttrBorder();
        white.setBorderColor(Color.WHITE);
        white.setBorderStyle(1);
        assertEquals(white, attr("Pie", 1, AttrBorder.class));
        DataPoint d = new DataPoint();
        d.setValue(1.234);
        d.setPercentValue(.123456);
        // The pie 3D tooltip is expected to round the value to two places (1.23) and the percent
        // to two places after scaling (12.35%).
        assertEquals("1.23 12.35%", p3.getHotTooltipStyle().createText(d));
        assertEquals(new AttrLineStyle(5), attr("Line", 0, AttrLineStyle.class));
        assertEquals(new AttrLineStyle(AttrLineStyle.NONE), attr("Scatter", 0, AttrLineStyle.class));
        AttrContents gisTip = new AttrContents("${ADDRESS}");
        gisTip.setFormat(new CoreDecimalFormat(new DecimalFormat("#.##"), "#.##"));
        for (Chart c : family("Gis")) {
            assertEquals(gisTip, c.getPlot().getHotTooltipStyle());
        }
    }

    @Test
    public void pluginProviders() throws Exception {
        String x = "<Plugins>";
        // P and Q both claim plot ID T, and "None" is a class that does not exist, with ID U.
        // Exactly one entry is expected to be added (18 names), and T's wrapper name "P" shows
        // that P's entry is the one kept.
        for (String s : new String[]{"P\" plotID=\"T", "Q\" plotID=\"T", "None\" plotID=\"U"}) {
            x += "<IndependentChartProvider class=\"" + ChartTypeManagerTest.class.getName() + "$" + s + "\"/>";
        }
        ChartTypeManager m = ChartTypeManager.getInstance();
        try {
            XMLableReader.createXMLableReader(new ByteArrayInputStream((x + "</Plugins>").getBytes())).readXMLObject(m);
            ChartInternationalNameContentBean[] names = m.getAllChartNames();
            assertEquals(18, names.length);
            assertEquals("T", names[17].getPlotID());
            assertEquals("PN", names[17].getName());
            assertEquals("P", m.getWrapperName("T"));
            assertArrayEquals(new String[]{"/p.js"}, m.getRequiredJS("T"));
            assertEquals("p.png", m.getChartImagePath("T"));
            String[] js = m.getUsedJSFiles();
            // Seventeen script files are expected, with the plug-in's "/p.js" last.
            assertEquals(17, js.length);
            assertEquals("/p.js", js[16]);
        } finally {
            // Fires the environment-change listeners even on failure; the last assertion expects
            // this to drop the plug-in and bring the names back to 17.
            GeneralContext.fireEnvChangedListener();
        }
        assertEquals(17, ChartTypeManager.getInstance().getAllChartNames().length);
    }

    @Test
    public void providerSettingsOnCharts() {
        // O keeps the provider defaults: a fixed wrapper name, no scripts and an empty image path.
        Chart o = new O().getChartTypes()[0], p = new P().getChartTypes()[0];
        assertEquals("FineChart", o.getWrapperName());
        assertArrayEquals(new String[0], o.getRequiredJs());
        assertEquals("", o.getChartImagePath());
        assertEquals("P", p.getWrapperName());
        assertArrayEquals(new String[]{"/p.js"}, p.getRequiredJs());
        assertEquals("p.png", p.getChartImagePath());
    }
}
