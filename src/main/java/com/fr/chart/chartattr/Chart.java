/*
 * Holds one chart's plot, title and filter definition, plus front-end settings, and turns data
 * into a glyph with the title text above the plot's glyph. writeXML nests each part that is
 * present as a child tag: Plot with its class name, Title, and the definition under its simple
 * class name. readXML handles one child tag per call and rebuilds the part that tag names,
 * creating the plot and the definition by class name. clone copies the plot, title and definition
 * so that the copy can be changed on its own.
 */
package com.fr.chart.chartattr;

import com.fr.base.chart.BaseChart;
import com.fr.base.chart.chartdata.ChartData;
import com.fr.chart.chartdata.NormalChartData;
import com.fr.chart.chartdata.TopDefinition;
import com.fr.chart.chartglyph.ChartGlyph;
import com.fr.general.ComparatorUtils;
import com.fr.general.FRLogger;
import com.fr.general.data.MOD_COLUMN_ROW;
import com.fr.script.Calculator;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.List;

/**
 * One chart: its plot, title and data definition, and the front-end settings of the provider
 * that made it.
 */
public class Chart implements BaseChart, XMLable {

    private Plot plot;
    private Title title;
    private TopDefinition filterDefinition;
    private String wrapperName;
    private String[] requiredJs;
    private String chartImagePath;

    public Chart() {
    }

    public Chart(Plot plot) {
        this.plot = plot;
    }

    public Plot getPlot() {
        return plot;
    }

    /**
     * The plot's ID, "" without a plot.
     */
    public String getPlotType() {
        return plot == null ? "" : plot.getPlotID();
    }

    public void switchPlot(Plot plot) {
        this.plot = plot;
    }

    public TopDefinition getFilterDefinition() {
        return filterDefinition;
    }

    public void setFilterDefinition(TopDefinition filterDefinition) {
        this.filterDefinition = filterDefinition;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    /**
     * Only the title takes part in formula evaluation here.
     */
    public void dealFormula(Calculator calculator) {
        if (title != null) {
            title.dealFormula(calculator);
        }
    }

    /**
     * Only the filter definition, when it is set, is added to the list; the calculator is not
     * used.
     */
    public void buidExecuteSequenceList(List list, Calculator calculator) {
        if (filterDefinition != null) {
            list.add(filterDefinition);
        }
    }

    public ChartData createNullChartData() {
        return new NormalChartData();
    }

    /**
     * This needs a plot, because the default data comes from the plot.
     */
    public ChartData defaultChartData() {
        return plot.defaultChartData();
    }

    /**
     * The chart's glyph: the title over the plot's glyph of the data.
     */
    public ChartGlyph createGlyph(ChartData data) {
        // This needs a plot; a missing title passes null as the title text.
        return new ChartGlyph(title == null ? null : title.getTextString(), plot.createPlotGlyph(data));
    }

    public void modFormulaString(MOD_COLUMN_ROW mcr) {
        if (filterDefinition != null) {
            filterDefinition.modDefinitionFormulaString(mcr);
        }
    }

    public String getXmlTag() {
        return "Chart";
    }

    public void setWrapperName(String wrapperName) {
        this.wrapperName = wrapperName;
    }

    public String getWrapperName() {
        return wrapperName;
    }

    public void setRequiredJs(String[] requiredJs) {
        this.requiredJs = requiredJs;
    }

    public String[] getRequiredJs() {
        return requiredJs;
    }

    public void setChartImagePath(String chartImagePath) {
        this.chartImagePath = chartImagePath;
    }

    public String getChartImagePath() {
        return chartImagePath;
    }

    /**
     * Legacy files keep a pie's sub type on the top-level definition tag; it moves to the pie plot.
     */
    public static void comChange4PiePlot(Chart chart, XMLableReader reader) {
        if (chart.getPlot() instanceof PiePlot) {
            PiePlot pie = (PiePlot) chart.getPlot();
            // A missing subType attribute keeps the pie's current sub type, and plots that are not
            // pies are left alone.
            pie.setSubType(reader.getAttrAsInt("subType", pie.getSubType()));
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        if (plot != null) {
            // The class attribute is what readXML instantiates, so a plot class needs an
            // accessible no-argument constructor.
            writer.startTAG("Plot").attr("class", plot.getClass().getName());
            plot.writeXML(writer);
            writer.end();
        }
        if (title != null) {
            writer.startTAG("Title");
            title.writeXML(writer);
            writer.end();
        }
        if (filterDefinition != null) {
            // The tag is the definition's simple class name; readXML recognises it again only when
            // it ends in "Definition", and ChartXMLCompatibleUtils adds the com.fr.chart.chartdata
            // prefix to load it.
            writer.startTAG(filterDefinition.getClass().getSimpleName());
            filterDefinition.writeXML(writer);
            writer.end();
        }
    }

    public void readXML(XMLableReader reader) {
        // Only child-node events are handled; any other event returns at once.
        if (!reader.isChildNode()) {
            return;
        }
        String tag = reader.getTagName();
        if ("Plot".equals(tag)) {
            try {
                plot = (Plot) Class.forName(reader.getAttrAsString("class", "")).newInstance();
                reader.readXMLObject(plot);
            } catch (Exception e) {
                FRLogger.getLogger().error(e.getMessage());
            }
        } else if ("Title".equals(tag)) {
            // Each Title tag replaces the current title with a fresh instance.
            reader.readXMLObject(title = new Title());
        } else if (tag.endsWith("Definition")) {
            filterDefinition = ChartXMLCompatibleUtils.readDefinition(reader);
        }
    }

    public boolean equals(Object o) {
        // The classes must match exactly, so a subclass instance never equals a Chart; the wrapper
        // name, scripts and image path are not compared.
        return o != null && o.getClass() == getClass() && ComparatorUtils.equals(((Chart) o).plot, plot)
                && ComparatorUtils.equals(((Chart) o).title, title)
                && ComparatorUtils.equals(((Chart) o).filterDefinition, filterDefinition);
    }

    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields shallowly; plot, title and definition are then replaced
        // by their own clones, while the requiredJs array stays shared.
        Chart cloned = (Chart) super.clone();
        cloned.plot = plot == null ? null : (Plot) plot.clone();
        cloned.title = title == null ? null : (Title) title.clone();
        cloned.filterDefinition = filterDefinition == null ? null : (TopDefinition) filterDefinition.clone();
        return cloned;
    }
}
