// Stand-in for the host platform: what formula dependence checks are given.
package com.fr.stable.script;

/** The calculation context as seen by dependence checks. */
public interface CalculatorProvider {
}
