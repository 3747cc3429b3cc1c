package com.fr.chart.web;

import com.fr.stable.fun.Service;

/**
 * The web service the module registers for the requests of charts that depend on one another.
 */
public class ChartRelateService implements Service {
}
