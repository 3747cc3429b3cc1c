/*
 * Paints chart collections into 200x200 ARGB images and checks pixel counts and colours rather
 * than exact images, and checks funnel percentages and labels. type picks the i-th preset of a
 * family. paint draws a collection with the default style. count tallies the pixels in [x0,x1) x
 * [y0,y1) that match a predicate. colour counts the strongly coloured pixels on one row, where red
 * and blue differ by more than 60.
 */
package com.fr.chart.chartglyph;

import com.fr.base.Style;
import com.fr.chart.chartattr.*;
import com.fr.chart.chartdata.NormalChartData;
import com.fr.chart.charttypes.ChartTypeManager;
import com.fr.chart.module.ChartModule;
import org.junit.BeforeClass;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.util.function.IntPredicate;

import static org.junit.Assert.*;

/** Chart previews and funnel labels. */
public class ChartPaintTest {
    /**
     * Red below 40 and blue above 100.
     */
    private static final IntPredicate BLUE = c -> (c >> 16 & 255) < 40 && (c & 255) > 100;

    @BeforeClass
    public static void start() {
        new ChartModule().start();
    }

    private static Chart type(String id, int i) {
        return ChartTypeManager.getInstance().getChartTypes("FineReport" + id + "Chart")[i];
    }

    private static BufferedImage paint(ChartCollection cc) {
        BufferedImage i = new BufferedImage(200, 200, 2);
        cc.paint(i.getGraphics(), 200, 200, 96, Style.DEFAULT_STYLE);
        return i;
    }

    private static int count(BufferedImage im, int x0, int y0, int x1, int y1, IntPredicate p) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                n += p.test(im.getRGB(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    private static int colour(BufferedImage im, int y) {
        return count(im, 0, y, 200, y + 1, c -> Math.abs((c >> 16 & 255) - (c & 255)) > 60);
    }

    @Test
    public void previews() throws Exception {
        BufferedImage f = paint(new ChartCollection(type("Funnel", 0)));
        // Row 8 is wide (over 150 coloured pixels) and row 172 narrow (21 to 59), so the funnel
        // must taper downward.
        assertTrue(colour(f, 8) > 150 && colour(f, 172) > 20 && colour(f, 172) < 60);
        Chart meter = (Chart) type("Meter", 1).clone();
        meter.setTitle(new Title("Meter"));
        BufferedImage m = paint(new ChartCollection(meter));
        assertTrue(BLUE.test(m.getRGB(100, 75)) && BLUE.test(m.getRGB(100, 150)));
        // Each of the three colours must appear at least once in the meter image.
        for (int rgb : new int[]{0xF29600, 0x50BE50, 0xE63C32}) {
            assertTrue(count(m, 0, 0, 200, 200, c -> (c & 0xffffff) == rgb) > 0);
        }
        BufferedImage c = paint(new ChartCollection(type("Column", 0)));
        IntPredicate s1 = p -> (p & 0xffffff) == 0x639BE6;
        // Series-colour pixels in two 10-pixel-wide strips, divided by 10, approximate the two
        // column heights. The next line wants the second taller than 160 and the first about 2/5
        // of it, since cc*2 must be within 10 of a*5.
        int a = count(c, 12, 0, 22, 200, s1) / 10, cc = count(c, 108, 0, 118, 200, s1) / 10;
        assertTrue(cc > 160 && Math.abs(cc * 2 - a * 5) < 10);
        // An empty collection must leave every pixel 0, fully transparent.
        assertEquals(0, count(paint(new ChartCollection()), 0, 0, 200, 200, p -> p != 0));
    }

    @Test
    public void funnelLabels() {
        // The glyph holds four series a to d, each with points C and D. A point's percent is its
        // value over the previous series' value, and 0 when that value is 0. For C: 100, 80, 70, 0
        // gives 1.0, 0.8, 0.875 (70/80), 0.0. For D: 4, 0, 2, 1 gives 1.0, 0.0, 0.0 (after 0), 0.5
        // (1/2).
        PlotGlyph g = ((FunnelPlot) type("Funnel", 0).getPlot()).createPlotGlyph(new NormalChartData(
                new String[]{"C", "D"}, new String[]{"a", "b", "c", "d"},
                new String[][]{{"100", "4"}, {"80", "0"}, {"70", "2"}, {"0", "1"}}));
        StringBuilder s = new StringBuilder();
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 4; i++) {
                DataPoint d = g.getSeries(i).getDataPoint(j);
                s.append(d.getPercentValue()).append('=').append(d.getDataLabel()).append(';');
            }
        }
        assertEquals("1.0=100 100%;0.8=80 80%;0.875=70 87.5%;0.0=0 0%;"
                + "1.0=4 100%;0.0=0 0%;0.0=2 0%;0.5=1 50%;", s.toString());
    }
}
