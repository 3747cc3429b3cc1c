// Stand-in for the host platform: a chart data definition as the host sees it.
package com.fr.base.chart.chartdata;

import com.fr.stable.script.CalculatorProvider;

/** A chart's data definition. */
public interface TopDefinitionProvider {

    /** The parameters ("$name") the definition depends on. */
    String[] dependence(CalculatorProvider cal);
}
