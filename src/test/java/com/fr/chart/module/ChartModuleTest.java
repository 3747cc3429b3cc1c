/*
 * Checks what ChartModule.start registers with StableFactory, the services and weblet creators the
 * module hands out, and the script lists it gives web clients. JUnit makes a new instance per
 * test, so each test gets its own module in m.
 */
package com.fr.chart.module;

import com.fr.chart.chartattr.*;
import com.fr.chart.chartdata.*;
import com.fr.chart.charttypes.*;
import com.fr.chart.web.*;
import com.fr.stable.bridge.StableFactory;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

/** Module start: registrations, services, weblet creators and web-client scripts. */
public class ChartModuleTest {

    private final ChartModule m = new ChartModule();

    @Test
    public void startRegistersChartParts() {
        m.start();
        assertTrue(StableFactory.getXMLDescription("CC") instanceof ChartCollection);
        assertTrue(StableFactory.getXMLDescription("CP") instanceof ChartPainter);
        assertTrue(StableFactory.getXMLDescription("Chart") instanceof Chart);
        // Alternates mark names and expected classes; the loop steps by two to pair them.
        Object[] k = {"BaseChartGetter", ChartGetter.class, "ExtraChartTypeClassManagerProvider",
                ChartTypeManager.class, "BubbleData", BubbleChartData.class, "NormalData", NormalChartData.class,
                "ScatterData", ScatterChartData.class, "MapData", MapChartData.class, "GisMapData",
                GisMapChartData.class, "StockData", StockChartData.class, "MeterData", MeterChartData.class,
                "GanttData", GanttChartData.class, "BaseMapAreaValue", MapAreaValue.class,
                "BaseMapTitleValue", MapTitleValue.class};
        for (int i = 0; i < k.length; i += 2) {
            assertEquals(k[i + 1], StableFactory.getMarkedClass((String) k[i]));
        }
        assertEquals("Chart Module", m.getInterNationalName());
        List<Class<?>> s = new ArrayList<Class<?>>();
        for (Object o : m.service4Register()) {
            s.add(o.getClass());
        }
        // A list comparison, so the order of the four services matters as well as their types.
        assertEquals(Arrays.asList(Chart4BSService.class, ChartRelateService.class,
                ChartSvgInitService.class, ChartBitMapInitService.class), s);
        // The only weblet creator is the shared ChartletCreator instance.
        assertArrayEquals(new Object[]{ChartletCreator.getInstance()}, m.webletCreator4Register());
    }

    @Test
    public void ieScriptsEndWithExcanvas() {
        List<String> js = new ArrayList<String>();
        // The plain client gets these chart scripts in this order.
        for (String n : ("utils constants shape plotattr axisglyph datapoint dataseries glyph legend datasheet"
                + " handler tooltip report.widget form.widget finechart finecharts").split(" ")) {
            js.add("/com/fr/web/core/js/chart." + n + ".js");
        }
        assertEquals(js, Arrays.asList(m.getChartFiles4WebClient()));
        // The IE list must equal the plain list plus excanvas.js at the end.
        js.add("/com/fr/web/core/js/excanvas.js");
        assertEquals(js, Arrays.asList(m.getChartFiles4IEWebClient()));
    }
}
