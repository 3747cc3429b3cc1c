package com.fr.chart.web;

import com.fr.stable.fun.Service;

/**
 * The web service the module registers for the bitmap chart start-up requests.
 */
public class ChartBitMapInitService implements Service {
}
