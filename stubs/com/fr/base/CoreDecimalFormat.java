// Stand-in for the host platform: a number format that remembers its pattern.
package com.fr.base;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Objects;

/** Formats and parses through a DecimalFormat; equal by pattern. */
public class CoreDecimalFormat extends Format {

    private final DecimalFormat format;
    private final String pattern;

    public CoreDecimalFormat(DecimalFormat format, String pattern) {
        this.format = format;
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return format.format(obj, toAppendTo, pos);
    }

    public Object parseObject(String source, ParsePosition pos) {
        return format.parseObject(source, pos);
    }

    public boolean equals(Object o) {
        return o instanceof CoreDecimalFormat && Objects.equals(pattern, ((CoreDecimalFormat) o).pattern);
    }

    public int hashCode() {
        return Objects.hashCode(pattern);
    }
}
