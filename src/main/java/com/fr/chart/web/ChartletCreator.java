package com.fr.chart.web;

import com.fr.stable.web.WebletCreator;

/**
 * The weblet creator of chart pages; one shared instance.
 */
public class ChartletCreator implements WebletCreator {

    private static final ChartletCreator INSTANCE = new ChartletCreator();

    /**
     * Private, so getInstance hands out the only instance there is.
     */
    private ChartletCreator() {
    }

    public static ChartletCreator getInstance() {
        return INSTANCE;
    }
}
