package com.fr.chart.web;

import com.fr.stable.fun.Service;

/**
 * The web service the module registers for the SVG chart start-up requests.
 */
public class ChartSvgInitService implements Service {
}
