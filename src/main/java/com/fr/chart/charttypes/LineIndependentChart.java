/*
 * Provides one line chart template whose default series condition carries line style 5, with
 * default fonts applied. It is built once at class load and shared through getChartTypes.
 */
package com.fr.chart.charttypes;

import com.fr.chart.base.AttrLineStyle;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartattr.ChartXMLCompatibleUtils;
import com.fr.chart.chartattr.LinePlot;
import com.fr.chart.chartglyph.ConditionCollection;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

/**
 * 折线图
 */
public class LineIndependentChart extends AbstractIndependentChartProvider {
    public static Chart[] lineChartTypes = new Chart[]{ // 折线图
            createLineChart()              // 普通折线图
    };

    public LineIndependentChart() {
    }

    public String getChartName() {
        return "ChartF-Line";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Line");
    }

    public Chart[] getChartTypes() {
        return lineChartTypes;
    }

    private static Chart createLineChart() {

        LinePlot linePlot = new LinePlot();

        ConditionCollection attr = linePlot.getConditionCollection();

        // The compatibility adjustment runs on the condition collection before the line style
        // lookup, so the lookup sees the adjusted defaults.
        ChartXMLCompatibleUtils.changeAttrNone(attr, false);

        // An existing AttrLineStyle is reused, and a new one is added only when none exists, so
        // the default condition holds a line style either way before style 5 is set.
        AttrLineStyle attrLine = (AttrLineStyle) attr.getDefaultAttr().getExisted(AttrLineStyle.class);
        if (attrLine == null) {
            attrLine = new AttrLineStyle();
            attr.getDefaultAttr().addDataSeriesCondition(attrLine);
        }
        attrLine.setLineStyle(5);

        ChartFactory.setChartFontAttr(linePlot);

        return new Chart(linePlot);

    }
}
