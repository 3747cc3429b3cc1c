/*
 * Supplies the pie chart category with two preset charts built once at class load and returned as
 * one shared array: a flat PiePlot with sub type 1 and a Pie3DPlot. Both presets pass through
 * createPieCondition, so they share the same border, font and tooltip defaults.
 */
package com.fr.chart.charttypes;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.base.AttrBorder;
import com.fr.chart.base.AttrContents;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.Pie3DPlot;
import com.fr.chart.chartattr.PiePlot;
import com.fr.chart.chartattr.Plot;
import com.fr.chart.chartglyph.ConditionCollection;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.awt.Color;
import java.text.DecimalFormat;

public class PieIndependentChart extends AbstractIndependentChartProvider {
    
    public static Chart[] pieChartTypes = new Chart[]{
            createPieChart(1),
            createPie3DChart(),
    };
    
    public String getChartName() {
        return "ChartF-Pie";
    }
    
    @Override
    public String getChartUseName() {
        return Inter.getLocText("ChartF-Pie");
    }
    
    @Override
    public Chart[] getChartTypes() {
        return pieChartTypes;
    }
    
    private static Chart createPieChart(int type) {
        PiePlot pie = new PiePlot();
        pie.setSubType(type);
        createPieCondition(pie);
        return new Chart(pie);
    }
    
    private static Chart createPie3DChart() {
        Pie3DPlot pie3d = new Pie3DPlot();
        createPieCondition(pie3d);
        
        return new Chart(pie3d);
    }
    
    /**
     * Reuses the AttrBorder already held by the default condition attributes when there is one,
     * and adds a new one only when it is absent. This way the white border with style 1 is set on
     * a single border attribute.
     */
    private static void createPieCondition(Plot plot) {
        ConditionCollection conditionCollection = plot.getConditionCollection();
        AttrBorder borderAttr = (AttrBorder) conditionCollection.getDefaultAttr().getExisted(AttrBorder.class);
        if (borderAttr == null) {
            borderAttr = new AttrBorder();
            conditionCollection.getDefaultAttr().addDataSeriesCondition(borderAttr);
        }
        borderAttr.setBorderColor(Color.WHITE);
        borderAttr.setBorderStyle(1);
        
        //设置字体
        ChartFactory.setChartFontAttr(plot);
        
        //缺省提示，总在tooltip中总是显示百分比
        AttrContents tooltipAttr = new AttrContents("${VALUE}${PERCENT}");
        plot.setHotTooltipStyle(tooltipAttr);
        // The value pattern keeps up to two decimals and drops trailing zeros, so 3.14159 reads
        // 3.14 and 2.5 reads 2.5. The percent pattern multiplies by 100, so 0.1234 reads 12.34%.
        tooltipAttr.setFormat(new CoreDecimalFormat(new DecimalFormat("#.##"), "#.##"));
        tooltipAttr.setPercentFormat(new CoreDecimalFormat(new DecimalFormat("#.##%"), "#.##%"));
    }
}
