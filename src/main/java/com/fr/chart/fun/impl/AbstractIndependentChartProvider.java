package com.fr.chart.fun.impl;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.Plot;
import com.fr.chart.fun.IndependentChartProvider;

/**
 * Default front-end settings: the FineChart wrapper, no extra scripts and an empty image path.
 */
public abstract class AbstractIndependentChartProvider implements IndependentChartProvider {

    @Override
    public String getWrapperName(){
        return "FineChart";
    }

    @Override
    public String[] getRequiredJS() {
        return new String[0];
    }
    
    public String getChartImagePath(){
        return "";
    }

    /**
     * Copies this provider's front-end settings onto the chart; the preset factories in charttypes
     * call new Chart directly, so their charts skip these settings.
     */
    protected Chart createChart(Plot plot){
        Chart chart = new Chart(plot);
        chart.setWrapperName(getWrapperName());
        chart.setRequiredJs(getRequiredJS());
        chart.setChartImagePath(getChartImagePath());

        return chart;
    }
}
