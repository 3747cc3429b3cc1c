/*
 * Supplies the radar chart category with a single preset RadarPlot chart built at class load.
 * createRadarChart is public, so each direct call builds a fresh, separate chart rather than
 * returning the shared preset.
 */
package com.fr.chart.charttypes;

import com.fr.chart.base.AttrAlpha;
import com.fr.chart.base.AttrLineStyle;
import com.fr.chart.base.AttrMarkerType;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.RadarPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

public class RadarIndependentChart extends AbstractIndependentChartProvider {
    
    public static Chart[] radarChartTypes = new Chart[]{
            createRadarChart()
    };
    
    public String getChartName() {
        return "ChartF-Radar";
    }
    
    @Override
    public String getChartUseName() {
        return Inter.getLocText("ChartF-Radar");
    }
    
    @Override
    public Chart[] getChartTypes() {
        return radarChartTypes;
    }
    
    public static Chart createRadarChart() {
        
        RadarPlot plot = new RadarPlot();
        plot.setIsFilled(false);
        // The marker and line style attributes are added without looking for an existing one.
        // Alpha, by contrast, is fetched first and created only if missing.
        plot.getConditionCollection().getDefaultAttr().addDataSeriesCondition(new AttrMarkerType("NullMarker"));
        
        AttrAlpha transparent = (AttrAlpha) plot.getConditionCollection().getDefaultAttr().getExisted(AttrAlpha.class);
        if (transparent == null) {
            transparent = new AttrAlpha();
            plot.getConditionCollection().getDefaultAttr().addDataSeriesCondition(transparent);
        }
        // Alpha is set to 0.7 on whichever AttrAlpha the default attributes now hold, whether it
        // was found or just added.
        transparent.setAlpha(0.7f);
        ChartFactory.setChartFontAttr(plot);
        //设置系列线型
        plot.getConditionCollection().getDefaultAttr().addDataSeriesCondition(new AttrLineStyle(5));
        
        return new Chart(plot);
    }
    
}
