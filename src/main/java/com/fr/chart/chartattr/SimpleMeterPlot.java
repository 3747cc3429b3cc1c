package com.fr.chart.chartattr;

/**
 * 仪表盘 in the simple style.
 */
public class SimpleMeterPlot extends MeterPlot {

    public int getDetailType() {
        // Detail type 2 sets it apart from MeterPlot (0) and MeterBluePlot (1) in match4GUI and in
        // the icon path.
        return 2;
    }
}
