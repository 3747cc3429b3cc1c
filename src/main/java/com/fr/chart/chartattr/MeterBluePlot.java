/*
 * A meter plot that reports detail type 1 and builds its glyph as a MeterBluePlotGlyph, filled by
 * the same install4PlotGlyph series and label setup that Plot uses.
 */
package com.fr.chart.chartattr;

import com.fr.base.chart.chartdata.ChartData;
import com.fr.chart.chartglyph.MeterBluePlotGlyph;
import com.fr.chart.chartglyph.PlotGlyph;

/**
 * 仪表盘 with the blue frame style, drawn by BlueMeter.
 */
public class MeterBluePlot extends MeterPlot {

    public int getDetailType() {
        return 1;
    }

    public PlotGlyph createPlotGlyph(ChartData data) {
        PlotGlyph glyph = new MeterBluePlotGlyph();
        install4PlotGlyph(glyph, data);
        return glyph;
    }
}
