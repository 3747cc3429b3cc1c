// Stand-in for the host platform: array helpers.
package com.fr.stable;

/** Array helpers handed on to commons-lang3. */
public class ArrayUtils {

    /** A new array of a's component type holding a's elements, then b's. */
    public static Object[] addAll(Object[] a, Object[] b) {
        return org.apache.commons.lang3.ArrayUtils.addAll(a, b);
    }
}
