// Stand-in for the host platform: a cell position in a report.
package com.fr.stable;

/** A report cell position (used as a calculator attribute key). */
public class ColumnRow {
}
