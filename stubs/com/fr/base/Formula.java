// Stand-in for the host platform: a formula and its computed result.
package com.fr.base;

import com.fr.stable.script.CalculatorProvider;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Formula text such as "=$year" with the result of its last evaluation; equal by content. */
public class Formula implements Cloneable {

    /** A parameter reference: "$" and a name. */
    static final Pattern PARAMETER = Pattern.compile("\\$[\\p{L}\\p{N}_]+");

    private final String content;
    private Object result;

    public Formula(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    /** The distinct parameters ("$name") the content refers to, in order. */
    public String[] dependence(CalculatorProvider cal) {
        Set<String> names = new LinkedHashSet<String>();
        Matcher m = PARAMETER.matcher(content);
        while (m.find()) {
            names.add(m.group());
        }
        return names.toArray(new String[0]);
    }

    public boolean equals(Object o) {
        return o instanceof Formula && Objects.equals(content, ((Formula) o).content);
    }

    public int hashCode() {
        return Objects.hashCode(content);
    }

    public String toString() {
        return content;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
