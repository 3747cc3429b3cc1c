package com.fr.chart.base;

/**
 * A chart family's name paired with its plot ID.
 */
public class ChartInternationalNameContentBean {

    /**
     * Both fields are set only in the constructor and have no setters.
     */
    private String name;
    private String plotID;

    public ChartInternationalNameContentBean(String name, String plotID) {
        this.name = name;
        this.plotID = plotID;
    }

    public String getName() {
        return name;
    }

    public String getPlotID() {
        return plotID;
    }
}
