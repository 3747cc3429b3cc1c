package com.fr.chart.web;

import com.fr.stable.fun.Service;

/**
 * The web service the module registers for the chart requests of reports shown in the browser.
 */
public class Chart4BSService implements Service {
}
