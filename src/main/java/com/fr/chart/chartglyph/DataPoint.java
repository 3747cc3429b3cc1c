package com.fr.chart.chartglyph;

/**
 * One value of a plot glyph: the value at a category of a series, with its label.
 */
public class DataPoint {

    private double value;
    /**
     * Set separately and never derived from value here. For a funnel point it is the share of the
     * previous section.
     */
    private double percentValue;
    private String categoryName;
    private String seriesName;
    /**
     * FunnelPlotGlyph treats null and empty alike and shows only the series name. PlotGlyph passes
     * the label to GlyphUtils as it is.
     */
    private String dataLabel;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(double percentValue) {
        this.percentValue = percentValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * The text drawn with the point, null when it has none.
     */
    public String getDataLabel() {
        return dataLabel;
    }

    public void setDataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }
}
