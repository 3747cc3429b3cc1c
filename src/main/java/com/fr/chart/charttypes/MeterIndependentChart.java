/*
 * Supplies the meter chart category to the chart framework. When the class loads, it builds three
 * preset Chart objects, one per meter plot variant. Every caller of getChartTypes gets that same
 * shared array, not a copy.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.MeterBluePlot;
import com.fr.chart.chartattr.MeterPlot;
import com.fr.chart.chartattr.Plot;
import com.fr.chart.chartattr.SimpleMeterPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

public class MeterIndependentChart extends AbstractIndependentChartProvider {
    
    
    /**
     * Filled once at class initialization, and each position matches the type code passed in:
     * index 0 is MeterPlot, 1 is MeterBluePlot and 2 is SimpleMeterPlot.
     */
    public static Chart[] meterChartTypes = new Chart[]{
            createMeterChart(0),
            createMeterChart(1),
            createMeterChart(2)
            
    };
    
    public String getChartName() {
        return "ChartF-Meter";
    }
    
    @Override
    public String getChartUseName() {
        return Inter.getLocText("ChartF-Meter");
    }
    
    @Override
    public Chart[] getChartTypes() {
        return meterChartTypes;
    }
    
    /**
     * Any type code other than 1 or 2 yields MeterPlot, so createMeterChart(7) builds the same
     * plot class as createMeterChart(0). The legend is hidden only when the plot has one, so a
     * null legend is skipped.
     */
    private static Chart createMeterChart(int type) {
        Plot plot = null;
        switch (type) {
            case 0:
                plot = new MeterPlot();
                break;
            case 1:
                plot = new MeterBluePlot();
                break;
            case 2:
                plot = new SimpleMeterPlot();
                break;
            default:
                plot = new MeterPlot();
                break;
        }
        if (plot.getLegend() != null) {
            plot.getLegend().setLegendVisible(false);
        }
        ChartFactory.setChartFontAttr(plot);
        return new Chart(plot);
    }
    
}
