/*
 * Supplies the area chart family as four prebuilt templates, all stacked: 2D stacked, 2D
 * percent-stacked, 3D stacked and 3D percent-stacked. The static array is filled once at class
 * load by the two factory methods. getChartTypes returns that same array on every call, so every
 * caller shares the templates.
 */
package com.fr.chart.charttypes;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.base.AttrAlpha;
import com.fr.chart.base.AttrMarkerType;
import com.fr.chart.chartattr.Area3DPlot;
import com.fr.chart.chartattr.AreaPlot;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartFactory;
import com.fr.chart.chartglyph.ConditionCollection;
import com.fr.chart.fun.impl.AbstractIndependentChartProvider;
import com.fr.general.Inter;

import java.text.DecimalFormat;

/**
 * 面积图
 */
public class AreaIndependentChart extends AbstractIndependentChartProvider {
    /**
     * Array order fixes each variant's index; only the two 2D entries get the alpha and marker
     * defaults.
     */
    public static Chart[] areaChartTypes = new Chart[]{ // 面积图
            createAreaChart(true, false),
            createAreaChart(true, true),
            createArea3DChart(true, false),
            createArea3DChart(true, true)
    };

    public AreaIndependentChart() {

    }

    public String getChartName() {
        return "ChartF-Area";
    }

    public String getChartUseName() {
        return Inter.getLocText("ChartF-Area");
    }

    public Chart[] getChartTypes() {
        return areaChartTypes;
    }

    /**
     * Reuses the default series condition's existing alpha and marker attributes and adds new ones
     * only when they are missing. Alpha is always forced to 0.7, while a marker that already
     * existed keeps its own type.
     */
    private static Chart createAreaChart(boolean stacked, boolean percentStacked) {

        AreaPlot plot = new AreaPlot();

        ConditionCollection attr = plot.getConditionCollection();

        AttrAlpha attrAlpha = (AttrAlpha) attr.getDefaultAttr().getExisted(AttrAlpha.class);
        if (attrAlpha == null) {
            attrAlpha = new AttrAlpha();
            attr.getDefaultAttr().addDataSeriesCondition(attrAlpha);
        }
        attrAlpha.setAlpha(0.7f);
        plot.setStacked(stacked);
        AttrMarkerType attrMarker = (AttrMarkerType) attr.getDefaultAttr().getExisted(AttrMarkerType.class);
        if (attrMarker == null) {
            attrMarker = new AttrMarkerType("NullMarker");
            attr.getDefaultAttr().addDataSeriesCondition(attrMarker);
        }

        // Percent mode makes the y axis a percentage scale with "#0%" tick labels, so a share of
        // 0.45 shows as 45%.
        if (percentStacked) {
            plot.getyAxis().setPercentage(true);
            plot.getyAxis().setFormat(new CoreDecimalFormat(new DecimalFormat("#0%"), "#0%"));
        }

        ChartFactory.setChartFontAttr(plot);

        return new Chart(plot);

    }

    private static Chart createArea3DChart(boolean stacked, boolean percentStacked) {

        Area3DPlot plot = new Area3DPlot();
        ChartFactory.setChartFontAttr(plot);
        plot.setStacked(stacked);
        if (percentStacked) {
            plot.getyAxis().setPercentage(true);
            plot.getyAxis().setFormat(new CoreDecimalFormat(new DecimalFormat("#0%"), "#0%"));
        }

        return new Chart(plot);

    }
}
