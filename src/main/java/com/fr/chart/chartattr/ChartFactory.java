package com.fr.chart.chartattr;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.general.FRFont;

import java.awt.Font;
import java.text.DecimalFormat;

/**
 * Makes the preset plots of the column and bar families and sets the chart defaults on a plot.
 */
public class ChartFactory {

    /**
     * The font of a chart's texts.
     */
    private static final FRFont CHART_FONT = FRFont.getInstance("Dialog", Font.PLAIN, 9.0F);

    /**
     * Every plot passed here gets the same font instance.
     */
    public static void setChartFontAttr(Plot plot) {
        plot.setFont(CHART_FONT);
    }

    public static Bar2DPlot createBar2DPlot() {
        Bar2DPlot plot = new Bar2DPlot();
        setChartFontAttr(plot);
        return plot;
    }

    public static Bar2DPlot createStackBar2DPlot() {
        Bar2DPlot plot = createBar2DPlot();
        plot.setStacked(true);
        return plot;
    }

    public static Bar2DPlot createPercentStackBar2DPlot() {
        // Stacked first, then percentage, so the plot ends up both stacked and shown in percent.
        return setPercentage(createStackBar2DPlot());
    }

    public static Bar3DPlot createBar3DPlot() {
        Bar3DPlot plot = new Bar3DPlot();
        setChartFontAttr(plot);
        return plot;
    }

    /**
     * Horizontal drawing only; this plot is neither stacked nor horizontal.
     */
    public static Bar3DPlot create3DHorizonDrawPlot() {
        Bar3DPlot plot = createBar3DPlot();
        plot.setHorizontalDrawBar(true);
        return plot;
    }

    public static Bar3DPlot create3DStackPlot() {
        Bar3DPlot plot = createBar3DPlot();
        plot.setStacked(true);
        return plot;
    }

    public static Bar3DPlot create3DPercentStackPlot() {
        return setPercentage(create3DStackPlot());
    }

    /**
     * A percent-stacked plot's y axis shows percentages in "#0%".
     */
    private static <T extends Plot> T setPercentage(T plot) {
        plot.getyAxis().setPercentage(true);
        // DecimalFormat scales by 100 for "%", so 0.256 shows as "26%".
        plot.getyAxis().setFormat(new CoreDecimalFormat(new DecimalFormat("#0%"), "#0%"));
        return plot;
    }

    /**
     * The first series is drawn as columns, the second as a line.
     */
    public static void createSeriesMap4CustomPlot(CustomPlot plot) {
        // Keys are series indices. Only the first two are mapped here; later series have no entry.
        plot.getSeriesMap().put(0, ChartTypeValueCollection.COLUMN);
        plot.getSeriesMap().put(1, ChartTypeValueCollection.LINE);
    }
}
