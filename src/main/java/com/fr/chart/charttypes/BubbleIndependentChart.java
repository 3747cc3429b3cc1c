/*
 * Offers a single bubble chart template whose default series border is gray with border style 1,
 * built once at class load and shared through getChartTypes.
 */
package com.fr.chart.charttypes;

import com.fr.chart.base.AttrBorder;
import com.fr.chart.chartattr.BubblePlot;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.awt.Color;

/**
 * 气泡图
 */
public class BubbleIndependentChart extends AbstractIndependentChartProvider {

    public static Chart[] bubbleChartTypes = new Chart[]{
            // 气泡图
            createBubbleChart()
    };

    public String getChartName() {
        return "FR-Chart-Chart_BubbleChart";
    }

    public String getChartUseName() {
        return Inter.getLocText("FR-Chart-Chart_BubbleChart");
    }

    public Chart[] getChartTypes() {
        return bubbleChartTypes;
    }

    private static Chart createBubbleChart() {
        BubblePlot plot = new BubblePlot();

        // Reuses an AttrBorder already on the default series condition or adds a new one, so a
        // border attribute exists either way before its color and style are set.
        AttrBorder attr = (AttrBorder) plot.getConditionCollection().getDefaultAttr().getExisted(AttrBorder.class);
        if (attr == null) {
            attr = new AttrBorder();
            plot.getConditionCollection().getDefaultAttr().addDataSeriesCondition(attr);
        }
        attr.setBorderColor(Color.GRAY);
        attr.setBorderStyle(1);

        ChartFactory.setChartFontAttr(plot);

        return new Chart(plot);
    }
}
