// Stand-in for the host platform: formula evaluation and value-to-text helpers.
package com.fr.base;

import com.fr.script.Calculator;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import java.math.BigDecimal;
import java.util.Objects;

/** Evaluates simple formulas and turns values into text. */
public class Utils {

    /**
     * Evaluates the content after "=" into the formula's result: "$name" gives that parameter's value
     * ("" when unset), a number a Double, a quoted string its text, anything else the text itself.
     */
    public static void dealFormulaValue(Formula f, Calculator cal) {
        String expr = StringUtils.removeStart(f.getContent().trim(), '=').trim();
        Object result;
        if (Formula.PARAMETER.matcher(expr).matches()) {
            Object value = cal.getParameterValue(expr);
            result = value == null ? "" : value;
        } else if (NumberUtils.isParsable(expr)) {
            result = Double.valueOf(expr);
        } else {
            // Other expressions, such as "1+2", stay text here; the host's formula engine computes
            // them.
            result = StringUtils.unwrap(expr, '"');
        }
        f.setResult(result);
    }

    public static String objectToString(Object o) {
        return Objects.toString(o, "");
    }

    /** Plain text without a trailing ".0": 20.0 gives "20", 0.3 gives "0.3". */
    public static String doubleToString(double d) {
        return Double.isNaN(d) || Double.isInfinite(d) ? String.valueOf(d) : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
