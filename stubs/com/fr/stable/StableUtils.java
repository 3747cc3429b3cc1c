// Stand-in for the host platform: formula text test.
package com.fr.stable;

/** Helpers on texts that may hold formulas. */
public class StableUtils {

    /** True when the text starts with "=". */
    public static boolean maybeFormula(String text) {
        return text != null && text.startsWith("=");
    }
}
