// Stand-in for the host platform: null-safe comparison.
package com.fr.general;

import java.util.Objects;

/** Comparison helpers. */
public class ComparatorUtils {

    /** Null-safe equality that compares arrays by content. */
    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }
}
