// Stand-in for the host platform: calculation context with attributes and parameters.
package com.fr.script;

import com.fr.stable.script.CalculatorProvider;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

/** Holds attributes keyed by any object and parameter values keyed by name (a leading "$" is ignored). */
public class Calculator implements CalculatorProvider {

    private final Map<Object, Object> attributes = new HashMap<Object, Object>();
    private final Map<String, Object> parameters = new HashMap<String, Object>();

    public static Calculator createCalculator() {
        return new Calculator();
    }

    public Object getAttribute(Object key) {
        return attributes.get(key);
    }

    public void setAttribute(Object key, Object value) {
        attributes.put(key, value);
    }

    public void removeAttribute(Object key) {
        attributes.remove(key);
    }

    public void setParameterValue(String name, Object value) {
        parameters.put(StringUtils.removeStart(name, '$'), value);
    }

    /** The value of the parameter, named with or without its leading "$"; null when unset. */
    public Object getParameterValue(String name) {
        return parameters.get(StringUtils.removeStart(name, '$'));
    }
}
