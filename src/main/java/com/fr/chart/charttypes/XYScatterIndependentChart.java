/*
 * Supplies the XY scatter chart category with one preset XYScatterPlot chart, built at class load
 * and shared by all callers of getChartTypes.
 */
package com.fr.chart.charttypes;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.ChartXMLCompatibleUtils;
import com.fr.chart.chartattr.XYScatterPlot;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

public class XYScatterIndependentChart extends AbstractIndependentChartProvider {
    
    public static Chart[] XYScatterChartTypes = new Chart[]{
            createXYScatterChart()
    };
    
    public String getChartName() {
        return "ChartF-XYScatter";
    }
    
    @Override
    public String getChartUseName() {
        return Inter.getLocText("ChartF-XYScatter");
    }
    
    @Override
    public Chart[] getChartTypes() {
        return XYScatterChartTypes;
    }
    
    private static Chart createXYScatterChart() {
        XYScatterPlot plot = new XYScatterPlot();
        // The plot's condition collection is passed through ChartXMLCompatibleUtils.changeAttrNone
        // with true before ChartFactory.setChartFontAttr runs. This is the only step that sets
        // this preset apart from a bare plot.
        ChartXMLCompatibleUtils.changeAttrNone(plot.getConditionCollection(), true);
        ChartFactory.setChartFontAttr(plot);
        return new Chart(plot);
    }
}
