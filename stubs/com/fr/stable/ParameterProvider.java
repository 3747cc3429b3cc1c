// Stand-in for the host platform: a named parameter.
package com.fr.stable;

/** A parameter: a name and a value (a Formula when it is computed). */
public interface ParameterProvider {

    String getName();

    Object getValue();
}
