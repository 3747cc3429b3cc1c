package com.fr.chart.base;

/**
 * The plot types of the chart families, each with the ChartTypeManager key of its family.
 */
public enum ChartTypeValueCollection {
    /**
     * Files and ChartTypeManager look families up by these strings, so changing one orphans that
     * family. COLUMN and BAR are separate families, though Bar2DPlot serves both.
     */
    COLUMN("FineReportColumnChart"),
    LINE("FineReportLineChart"),
    BAR("FineReportBarChart"),
    PIE("FineReportPieChart"),
    AREA("FineReportAreaChart"),
    XYSCATTER("FineReportScatterChart"),
    BUBBLE("FineReportBubbleChart"),
    RADAR("FineReportRadarChart"),
    STOCK("FineReportStockChart"),
    METER("FineReportMeterChart"),
    RANGE("FineReportRangeChart"),
    CUSTOM("FineReportCustomChart"),
    GANTT("FineReportGanttChart"),
    DONUT("FineReportDonutChart"),
    MAP("FineReportMapChart"),
    GIS("FineReportGisChart"),
    FUNNEL("FineReportFunnelChart");

    private final String plotID;

    ChartTypeValueCollection(String plotID) {
        this.plotID = plotID;
    }

    /**
     * The key under which ChartTypeManager holds this family.
     */
    public String getPlotID() {
        return plotID;
    }
}
