// Stand-in for the host platform: a column or row insertion/removal in a report.
package com.fr.general.data;

/** Describes a column or row change that formulas must follow. */
public class MOD_COLUMN_ROW {
}
