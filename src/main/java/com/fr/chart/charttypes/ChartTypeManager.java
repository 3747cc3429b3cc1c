/*
 * Keeps a process-wide registry that maps plot IDs to chart type providers, seeded with the
 * built-in families and extended by providers named in XML or added directly. The map lives in a
 * static field and is filled when getInstance first builds the singleton. The lookup methods
 * delegate to the provider found for a plot ID. An environment change drops the singleton, so the
 * next getInstance call clears the map and reloads the defaults. The map's insertion order carries
 * through to the name lists and the script list.
 */
package com.fr.chart.charttypes;

import com.fr.chart.base.ChartInternationalNameContentBean;
import com.fr.chart.chartattr.Chart;
import com.fr.chart.fun.IndependentChartProvider;
import com.fr.general.ComparatorUtils;
import com.fr.general.FRLogger;
import com.fr.general.GeneralContext;
import com.fr.stable.ArrayUtils;
import com.fr.stable.EnvChangedListener;
import com.fr.stable.ListSet;
import com.fr.stable.StringUtils;
import com.fr.stable.plugin.ExtraChartTypeClassManagerProvider;
import com.fr.stable.xml.XMLableReader;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 图表类型管理类
 */
public class ChartTypeManager implements ExtraChartTypeClassManagerProvider {

    /**
     * Null until the first getInstance call and again after each environment change; a null value
     * is what triggers a rebuild of chartTypes.
     */
    private static ChartTypeManager typeManager = null;

    /**
     * These script resources are placed ahead of every provider-specific script in getUsedJSFiles.
     */
    private static String[] DEFAULT_JS = new String[]{
            "/com/fr/web/core/js/chart.utils.js",
            "/com/fr/web/core/js/chart.constants.js",
            "/com/fr/web/core/js/chart.shape.js",
            "/com/fr/web/core/js/chart.plotattr.js",
            "/com/fr/web/core/js/chart.axisglyph.js",
            "/com/fr/web/core/js/chart.datapoint.js",
            "/com/fr/web/core/js/chart.dataseries.js",
            "/com/fr/web/core/js/chart.glyph.js",
            "/com/fr/web/core/js/chart.legend.js",
            "/com/fr/web/core/js/chart.datasheet.js",
            "/com/fr/web/core/js/chart.handler.js",
            "/com/fr/web/core/js/chart.tooltip.js",
            "/com/fr/web/core/js/chart.report.widget.js",
            "/com/fr/web/core/js/chart.form.widget.js",
            "/com/fr/web/core/js/chart.finechart.js",
            "/com/fr/web/core/js/chart.finecharts.js"
    };

    /**
     * Insertion-ordered, so name and script lists follow registration order.
     */
    private static LinkedHashMap<String, IndependentChartProvider> chartTypes = new LinkedHashMap<String, IndependentChartProvider>();

    static {
        // Registered once at class load; on each environment change it ensures an instance exists,
        // then nulls it, so the registry is rebuilt lazily on the next getInstance call.
        GeneralContext.addEnvChangedListener(new EnvChangedListener() {

            public void envChanged() {
                ChartTypeManager.getInstance();
                ChartTypeManager.envChanged();
            }
        });
    }

    /**
     * Synchronized, so only one thread creates the instance and refills the map. Clearing first
     * means a rebuild discards types added since the last build, plugin ones included.
     */
    public static synchronized ChartTypeManager getInstance() {
        if (typeManager == null) {
            typeManager = new ChartTypeManager();
            chartTypes.clear();
            readDefaultChartTypes();
        }
        return typeManager;
    }

    private synchronized static void envChanged() {
        typeManager = null;
    }

    /**
     * The order of these puts decides the order of the built-in families in every listing, column
     * first and funnel last.
     */
    private static void readDefaultChartTypes() {
        chartTypes.put("FineReportColumnChart", new ColumnIndependentChart());
        chartTypes.put("FineReportLineChart", new LineIndependentChart());
        chartTypes.put("FineReportBarChart", new BarIndependentChart());
        chartTypes.put("FineReportPieChart", new PieIndependentChart());

        chartTypes.put("FineReportAreaChart", new AreaIndependentChart());
        chartTypes.put("FineReportScatterChart", new XYScatterIndependentChart());
        chartTypes.put("FineReportBubbleChart", new BubbleIndependentChart());
        chartTypes.put("FineReportRadarChart", new RadarIndependentChart());
        chartTypes.put("FineReportStockChart", new StockIndependentChart());
        chartTypes.put("FineReportMeterChart", new MeterIndependentChart());
        chartTypes.put("FineReportRangeChart", new RangeIndependentChart());
        chartTypes.put("FineReportCustomChart", new CustomIndependentChart());
        chartTypes.put("FineReportGanttChart", new GanttIndependentChart());
        chartTypes.put("FineReportDonutChart", new DonutIndependentChart());
        chartTypes.put("FineReportMapChart", new MapIndependentChart());
        chartTypes.put("FineReportGisChart", new GisMapIndependentChart());

        chartTypes.put("FineReportFunnelChart", new FunnelIndependentChart());
    }

    /**
     * The first registration for a plot ID wins; a later provider with the same ID is ignored and
     * does not replace it.
     */
    public static synchronized void addChartType(IndependentChartProvider provider, String plotId) {
        if (chartTypes != null && !chartTypes.containsKey(plotId)) {
            chartTypes.put(plotId, provider);
        }
    }

    /**
     * Each of these lookups expects plotId to be a registered key and returns the answer of the
     * provider stored under it.
     */
    public Chart[] getChartTypes(String plotId) {
        return chartTypes.get(plotId).getChartTypes();
    }

    public String getWrapperName(String plotId) {
        return chartTypes.get(plotId).getWrapperName();
    }

    public String[] getRequiredJS(String plotId) {
        return chartTypes.get(plotId).getRequiredJS();
    }

    public String getChartImagePath(String plotId) {
        return chartTypes.get(plotId).getChartImagePath();
    }

    /**
     * Pairs each provider's name key with its plot ID in map order; getAllChartNames does the same
     * with the localized name.
     */
    public ChartInternationalNameContentBean[] getAllChartBaseNames() {
        ChartInternationalNameContentBean[] beans = new ChartInternationalNameContentBean[chartTypes.size()];
        int i = 0;
        Iterator<String> itr = chartTypes.keySet().iterator();
        while (itr.hasNext()) {
            String plotID = itr.next();
            IndependentChartProvider provider = chartTypes.get(plotID);
            beans[i++] = new ChartInternationalNameContentBean(provider.getChartName(), plotID);
        }

        return beans;
    }

    public ChartInternationalNameContentBean[] getAllChartNames() {
        ChartInternationalNameContentBean[] beans = new ChartInternationalNameContentBean[chartTypes.size()];
        int i = 0;
        Iterator<String> itr = chartTypes.keySet().iterator();
        while (itr.hasNext()) {
            String plotID = itr.next();
            IndependentChartProvider provider = chartTypes.get(plotID);
            beans[i++] = new ChartInternationalNameContentBean(provider.getChartUseName(), plotID);
        }

        return beans;
    }

    /**
     * Gathers every provider's scripts into a set to drop repeats across providers, then returns
     * DEFAULT_JS followed by the set's contents.
     */
    public String[] getUsedJSFiles() {
        Set<String> jssSet = new ListSet<String>();
        Iterator<String> itr = chartTypes.keySet().iterator();
        while (itr.hasNext()) {
            String type = itr.next();
            IndependentChartProvider provider = chartTypes.get(type);
            String[] currentJSS = provider.getRequiredJS();
            for (String js : currentJSS) {
                jssSet.add(js);
            }
        }

        return (String[]) ArrayUtils.addAll(DEFAULT_JS, jssSet.toArray(new String[0]));
    }

    /**
     * Loads the class by name and calls its no-argument constructor. Any failure, such as a
     * missing class or one that is not a provider, is logged and the type is skipped. A blank name
     * does nothing.
     */
    public void addChartTypeProvider(String className, String plotId) {
        if (StringUtils.isNotBlank(className)) {
            try {
                IndependentChartProvider provider = (IndependentChartProvider) Class.forName(className).newInstance();
                ChartTypeManager.getInstance().addChartType(provider, plotId);
            } catch (Exception e) {
                FRLogger.getLogger().error("class not found:" + e.getMessage());
            }
        }
    }

    public void readXML(XMLableReader reader) {
        readXML(reader, null);
    }

    /**
     * Acts only when the reader is on a child node. Every child tag name is recorded when a list
     * is given, but only provider tags register a type. Registration uses the class and plotID
     * attributes, which default to empty strings.
     */
    public void readXML(XMLableReader reader, List<String> tagNameList) {
        if (reader.isChildNode()) {
            String tagName = reader.getTagName();
            if (tagNameList != null) {
                tagNameList.add(tagName);
            }
            if (ComparatorUtils.equals(tagName, IndependentChartProvider.XML_TAG)) {
                addChartTypeProvider(reader.getAttrAsString("class", ""), reader.getAttrAsString("plotID", ""));
            }
        }
    }
}
