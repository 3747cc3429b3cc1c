/*
 * Hooks the chart module into the platform. Starting it runs the parent start and then registers
 * chart XML descriptions and marked data classes with StableFactory. Its other methods add chart
 * entries after the parent's services and weblet creators. They also report the script files the
 * web client needs, taken from the ChartTypeManager singleton.
 */
package com.fr.chart.module;

import com.fr.chart.chartattr.Chart;
import com.fr.chart.chartattr.ChartCollection;
import com.fr.chart.chartattr.ChartGetter;
import com.fr.chart.chartattr.ChartPainter;
import com.fr.chart.chartdata.BubbleChartData;
import com.fr.chart.chartdata.GanttChartData;
import com.fr.chart.chartdata.GisMapChartData;
import com.fr.chart.chartdata.MapAreaValue;
import com.fr.chart.chartdata.MapChartData;
import com.fr.chart.chartdata.MapTitleValue;
import com.fr.chart.chartdata.MeterChartData;
import com.fr.chart.chartdata.NormalChartData;
import com.fr.chart.chartdata.ScatterChartData;
import com.fr.chart.chartdata.StockChartData;
import com.fr.chart.charttypes.ChartTypeManager;
import com.fr.chart.web.Chart4BSService;
import com.fr.chart.web.ChartBitMapInitService;
import com.fr.chart.web.ChartRelateService;
import com.fr.chart.web.ChartSvgInitService;
import com.fr.chart.web.ChartletCreator;
import com.fr.general.Inter;
import com.fr.module.BaseModule;
import com.fr.stable.ArrayUtils;
import com.fr.stable.bridge.StableFactory;
import com.fr.stable.fun.Service;
import com.fr.stable.web.WebletCreator;

public class ChartModule extends BaseModule {

    /**
     * The parent start runs before init, so the chart registrations happen only after the base
     * module has started.
     */
    @Override
    public void start() {
        super.start();
        init();
    }

    public void init() {
        registerXML4Chart();
        registerData4Chart();
    }

    /**
     * Registers a prototype instance under each short tag, so the tags CC, CP and Chart are tied
     * to ChartCollection, ChartPainter and Chart respectively.
     */
    private void registerXML4Chart() {
        StableFactory.registerXMLDescription("CC", new ChartCollection());
        StableFactory.registerXMLDescription("CP", new ChartPainter());
        StableFactory.registerXMLDescription("Chart", new Chart());
    }

    /**
     * Maps twelve string keys to classes: the chart getter, the type manager, eight chart data
     * kinds and the two map value classes.
     */
    private void registerData4Chart() {
        StableFactory.registerMarkedClass("BaseChartGetter", ChartGetter.class);
        StableFactory.registerMarkedClass("ExtraChartTypeClassManagerProvider", ChartTypeManager.class);
        StableFactory.registerMarkedClass("BubbleData", BubbleChartData.class);
        StableFactory.registerMarkedClass("NormalData", NormalChartData.class);
        StableFactory.registerMarkedClass("ScatterData", ScatterChartData.class);
        StableFactory.registerMarkedClass("MapData", MapChartData.class);
        StableFactory.registerMarkedClass("GisMapData", GisMapChartData.class);
        StableFactory.registerMarkedClass("StockData", StockChartData.class);
        StableFactory.registerMarkedClass("MeterData", MeterChartData.class);
        StableFactory.registerMarkedClass("GanttData", GanttChartData.class);
        StableFactory.registerMarkedClass("BaseMapAreaValue", MapAreaValue.class);
        StableFactory.registerMarkedClass("BaseMapTitleValue", MapTitleValue.class);
    }

    public String[] getChartFiles4WebClient() {
        return ChartTypeManager.getInstance().getUsedJSFiles();
    }

    public String[] getChartFiles4IEWebClient() {
        // The IE list is the normal web client list with the excanvas script appended last, so it
        // holds one more entry.
        return (String[]) ArrayUtils.addAll(getChartFiles4WebClient(), new String[]{"/com/fr/web/core/js/excanvas.js"});
    }

    /**
     * 注册Service方法.
     */
    public Service[] service4Register() {
        // The four chart services are appended after whatever the parent module registers, so the
        // parent's services stay first in the array.
        return (Service[]) ArrayUtils.addAll(super.service4Register(), new Service[]{
                        new Chart4BSService(),
                        new ChartRelateService(),
                        new ChartSvgInitService(),
                        new ChartBitMapInitService()
                }
        );
    }

    @Override
    public WebletCreator[] webletCreator4Register() {
        // Likewise appends the single ChartletCreator instance after the parent's weblet creators.
        return (WebletCreator[])ArrayUtils.addAll(super.webletCreator4Register(),new WebletCreator[]{
                ChartletCreator.getInstance()
        });
    }

    public String getInterNationalName(){
        return Inter.getLocText("FR-Chart-Chart_Module");
    }

    public String[] getLocaleFile(){
        return new String[]{
            "com/fr/chart/locale/chart"
        };
    }
}
