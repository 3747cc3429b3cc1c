// Stand-in for the host platform: a block interval in a formula.
package com.fr.parser;

/** A block interval of a formula (used as a calculator attribute key). */
public class BlockIntervalLiteral {
}
