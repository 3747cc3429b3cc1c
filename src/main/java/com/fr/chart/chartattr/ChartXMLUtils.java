package com.fr.chart.chartattr;

import com.fr.base.CoreDecimalFormat;
import com.fr.chart.chartdata.TopDefinition;

import java.text.DecimalFormat;

/**
 * XML helpers of the chart model.
 */
public class ChartXMLUtils {

    /**
     * The top-level definition of a 6.5 file, as the given chart takes it.
     */
    public static TopDefinition deal65XMLDefinition(Chart chart, TopDefinition definition) {
        // The definition is returned as given; the chart argument is not read.
        return definition;
    }

    /**
     * A format's pattern as written to XML, null without a format.
     */
    public static String formatPattern(CoreDecimalFormat format) {
        // A null format writes a null pattern, which readFormat turns back into a null format.
        return format == null ? null : format.getPattern();
    }

    /**
     * The format of a pattern read from XML, null without one.
     */
    public static CoreDecimalFormat readFormat(String pattern) {
        // A malformed pattern makes the DecimalFormat constructor throw IllegalArgumentException.
        return pattern == null ? null : new CoreDecimalFormat(new DecimalFormat(pattern), pattern);
    }
}
