/*
 * Supplies the stock chart category with a single preset StockPlot chart built at class load.
 * createStockChart is public and builds a new chart on each call.
 */
package com.fr.chart.charttypes;

import com.fr.chart.base.AttrContents;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.StockPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

public class StockIndependentChart extends AbstractIndependentChartProvider {
    
    public static Chart[] stockChartTypes = new Chart[]{
            createStockChart()
    };
    
    public String getChartName() {
        return "ChartF-Stock";
    }
    
    @Override
    public String getChartUseName() {
        return Inter.getLocText("ChartF-Stock");
    }
    
    @Override
    public Chart[] getChartTypes() {
        return stockChartTypes;
    }
    
    public static Chart createStockChart() {
        StockPlot plot = new StockPlot();
        
        // The hot tooltip shows only the ${VALUE} placeholder. The second axis gets main grid
        // style 0 before ChartFactory.setChartFontAttr runs on the plot.
        AttrContents tooltipAttr = new AttrContents("${VALUE}");
        plot.setHotTooltipStyle(tooltipAttr);
        plot.getSecondAxis().setMainGridStyle(0);
        ChartFactory.setChartFontAttr(plot);
        
        return new Chart(plot);
    }
    
}
