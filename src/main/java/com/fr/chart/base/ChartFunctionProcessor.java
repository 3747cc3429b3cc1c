package com.fr.chart.base;

import com.fr.stable.fun.FunctionProcessor;

/**
 * The chart functions that a host's function processor records when a chart is added.
 */
public enum ChartFunctionProcessor implements FunctionProcessor {
    /**
     * The constants themselves are the values recorded. recordFunction does nothing with the
     * processor it gets.
     */
    CHART,
    FUNNEL_CHART;

    /**
     * These values are what is recorded; recording itself is the host processor's part.
     */
    public void recordFunction(FunctionProcessor processor) {
    }
}
