// Stand-in for the host platform: an ordered set.
package com.fr.stable;

import java.util.LinkedHashSet;

/** A set that keeps insertion order. */
public class ListSet<T> extends LinkedHashSet<T> {
}
