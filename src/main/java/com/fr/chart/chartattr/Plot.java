package com.fr.chart.chartattr;

import com.fr.base.chart.BasePlot;
import com.fr.base.chart.chartdata.ChartData;
import com.fr.chart.base.AttrContents;
import com.fr.chart.base.ChartFunctionProcessor;
import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.chart.chartdata.NormalChartData;
import com.fr.chart.chartglyph.ConditionCollection;
import com.fr.chart.chartglyph.DataPoint;
import com.fr.chart.chartglyph.DataSeries;
import com.fr.chart.chartglyph.PlotGlyph;
import com.fr.general.ComparatorUtils;
import com.fr.general.FRFont;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

/**
 * The drawing part of a chart: its type, legend, series conditions, tooltip, value axis and font,
 * and how its data becomes a plot glyph.
 */
public abstract class Plot implements BasePlot, XMLable {

    /**
     * Preview data for plots that have none of their own; shared, so callers must not change it.
     */
    private static final NormalChartData DEFAULT_DATA = new NormalChartData(new String[]{"A", "B", "C", "D"},
            new String[]{"S1", "S2"}, new String[][]{{"20", "35", "50", "30"}, {"30", "25", "40", "45"}});

    /**
     * Legend and hot tooltip can become null through the setters, readXML or resetNullLegendAttr,
     * and equals and clone allow for that. conditionCollection and yAxis are only ever replaced by
     * fresh objects, never null.
     */
    private Legend legend = new Legend();
    private ConditionCollection conditionCollection = new ConditionCollection();
    private AttrContents hotTooltipStyle = new AttrContents();
    private Axis yAxis = new Axis();
    /**
     * Null until set or read. No Font tag is written while it is null.
     */
    private FRFont font;

    /**
     * The plot's type, which also gives its family's plot ID.
     */
    public abstract ChartTypeValueCollection getPlotType();

    public String getPlotID() {
        return getPlotType().getPlotID();
    }

    public int getDetailType() {
        return 0;
    }

    public String getPlotSmallIconPath() {
        // Example: a LINE plot of detail type 0 gives "com/fr/design/images/toolbar/line/0".
        return "com/fr/design/images/toolbar/" + getPlotType().name().toLowerCase() + "/" + getDetailType();
    }

    /**
     * A plain plot glyph of the data, with a label on every point.
     */
    public PlotGlyph createPlotGlyph(ChartData data) {
        PlotGlyph glyph = new PlotGlyph();
        install4PlotGlyph(glyph, data);
        return glyph;
    }

    /**
     * Adds one series per data series, one point per category, then the point labels.
     */
    protected void install4PlotGlyph(PlotGlyph glyph, ChartData data) {
        // Series run in the outer loop and categories in the inner one, matching
        // getValueAt(series, category).
        for (int i = 0; i < data.getSeriesCount(); i++) {
            // String.valueOf turns a null label into "null" rather than failing.
            DataSeries series = new DataSeries(String.valueOf(data.getSeriesLabel(i)));
            for (int j = 0; j < data.getCategoryLabelCount(); j++) {
                DataPoint point = createDataPoint();
                point.setValue(toDouble(data.getValueAt(i, j)));
                point.setSeriesName(series.getSeriesName());
                point.setCategoryName(String.valueOf(data.getCategoryLabel(j)));
                series.addDataPoint(point);
            }
            glyph.addSeries(series);
        }
        // Labels are built only after every series is in the glyph, because the label pass walks
        // the glyph's series.
        createDataPointLabel(glyph);
    }

    /**
     * A number as it is, text as the number it reads as, anything else 0.
     */
    private static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // Example: " 12.5 " gives 12.5. A null value reads as the text "null" and, like "abc",
            // gives 0.
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * This is a hook for subclasses that need their own point type. It is called once per point,
     * before the point's value and names are set.
     */
    protected DataPoint createDataPoint() {
        return new DataPoint();
    }

    protected void createDataPointLabel(PlotGlyph plot) {
        createDataLabel4EverySeries(plot);
    }

    /**
     * Every point's label is its text under the hot tooltip contents.
     */
    protected void createDataLabel4EverySeries(PlotGlyph plot) {
        for (int i = 0; i < plot.getSeriesSize(); i++) {
            DataSeries series = plot.getSeries(i);
            for (int j = 0; j < series.getDataPointCount(); j++) {
                // Each label is computed from the point after its value, series name and category
                // name are set.
                series.getDataPoint(j).setDataLabel(hotTooltipStyle.createText(series.getDataPoint(j)));
            }
        }
    }

    public ChartData defaultChartData() {
        // The shared DEFAULT_DATA holds two series over four categories.
        return DEFAULT_DATA;
    }

    /**
     * A plot without a legend keeps no legend attributes.
     */
    public void resetNullLegendAttr() {
        // getLegend may be overridden. When it reports no legend, the field is dropped too, so
        // writeXML and equals see none.
        if (getLegend() == null) {
            legend = null;
        }
    }

    /**
     * Drops the series conditions and takes a fresh legend, like the given plot's when it has one.
     */
    public void clearConditionAttrAndRenewLegend(Plot cloneProvider) {
        // The old objects are replaced, not emptied, so objects handed out earlier by the getters
        // keep their contents.
        conditionCollection = new ConditionCollection();
        legend = new Legend();
        // Only visibility is copied. With a null provider, or one without a legend, the new legend
        // stays visible.
        if (cloneProvider != null && cloneProvider.getLegend() != null) {
            legend.setLegendVisible(cloneProvider.getLegend().isLegendVisible());
        }
    }

    /**
     * Whether the GUI shows the two plots as the same chart type.
     */
    public boolean match4GUI(Plot cp) {
        // Both type and detail type must match, so MeterPlot (0) and MeterBluePlot (1) count as
        // different.
        return cp != null && cp.getPlotType() == getPlotType() && cp.getDetailType() == getDetailType();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setLegend(Legend legend) {
        this.legend = legend;
    }

    public boolean isSupportDelimiter() {
        return true;
    }

    public boolean isShowAllDataPointLabel() {
        return false;
    }

    public boolean isSupportPlotBackground() {
        return true;
    }

    public boolean isSupportLegend() {
        return true;
    }

    public boolean isSeriesDragEnable() {
        return false;
    }

    public FunctionProcessor getFunctionToRecord() {
        return ChartFunctionProcessor.CHART;
    }

    public ConditionCollection getConditionCollection() {
        return conditionCollection;
    }

    public Axis getyAxis() {
        return yAxis;
    }

    public AttrContents getHotTooltipStyle() {
        return hotTooltipStyle;
    }

    public void setHotTooltipStyle(AttrContents hotTooltipStyle) {
        this.hotTooltipStyle = hotTooltipStyle;
    }

    public void setFont(FRFont font) {
        this.font = font;
    }

    /**
     * Writes the plot's own attributes on the Plot tag; subclasses add theirs and read them back
     * in the attribute pass of readXML.
     */
    protected void writeAttrs(XMLPrintWriter writer) {
    }

    public void writeXML(XMLPrintWriter writer) {
        // Attributes go first, while the Plot tag can still take them; the child tags follow.
        writeAttrs(writer);
        if (font != null) {
            // Size is written as a float through getSize2D and read back as a double cast to
            // float.
            writer.startTAG("Font").attr("name", font.getName()).attr("style", font.getStyle())
                    .attr("size", font.getSize2D()).end();
        }
        writeChild(writer, "Legend", legend);
        writeChild(writer, "ConditionCollection", conditionCollection);
        writeChild(writer, "HotTooltip", hotTooltipStyle);
        writeChild(writer, "YAxis", yAxis);
    }

    private static void writeChild(XMLPrintWriter writer, String tag, XMLable child) {
        // A null child writes nothing, so its tag is simply absent.
        if (child != null) {
            writer.startTAG(tag);
            child.writeXML(writer);
            writer.end();
        }
    }

    public void readXML(XMLableReader reader) {
        // Called once for the Plot tag's attributes and once per child tag. Subclasses call this
        // first, then handle their own attributes or tags.
        if (reader.isAttr()) {
            // Only what the XML holds stays: a plot written without a legend reads back without one.
            legend = null;
            return;
        }
        String tag = reader.getTagName();
        if ("Font".equals(tag)) {
            // A missing style reads as 0 and a missing size as 12.
            font = FRFont.getInstance(reader.getAttrAsString("name", null), reader.getAttrAsInt("style", 0),
                    (float) reader.getAttrAsDouble("size", 12));
        } else if ("Legend".equals(tag)) {
            // A fresh object is used for each tag, so nothing read earlier carries over.
            reader.readXMLObject(legend = new Legend());
        } else if ("ConditionCollection".equals(tag)) {
            reader.readXMLObject(conditionCollection = new ConditionCollection());
        } else if ("HotTooltip".equals(tag)) {
            reader.readXMLObject(hotTooltipStyle = new AttrContents());
        } else if ("YAxis".equals(tag)) {
            reader.readXMLObject(yAxis = new Axis());
        }
    }

    public boolean equals(Object o) {
        // The classes must match exactly, so a Pie3DPlot never equals a PiePlot. Subclass equals
        // methods rely on this before they cast.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        Plot plot = (Plot) o;
        // The fields that can be null go through ComparatorUtils. conditionCollection and yAxis
        // are never null.
        return ComparatorUtils.equals(plot.legend, legend) && plot.conditionCollection.equals(conditionCollection)
                && ComparatorUtils.equals(plot.hotTooltipStyle, hotTooltipStyle) && plot.yAxis.equals(yAxis)
                && ComparatorUtils.equals(plot.font, font);
    }

    public Object clone() throws CloneNotSupportedException {
        Plot cloned = (Plot) super.clone();
        // Only legend and hotTooltipStyle can be null, so only they are checked before copying.
        cloned.legend = legend == null ? null : (Legend) legend.clone();
        cloned.conditionCollection = (ConditionCollection) conditionCollection.clone();
        cloned.hotTooltipStyle = hotTooltipStyle == null ? null : (AttrContents) hotTooltipStyle.clone();
        cloned.yAxis = (Axis) yAxis.clone();
        return cloned;
    }
}
