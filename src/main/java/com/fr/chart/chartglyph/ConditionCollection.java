/*
 * Wraps one ConditionAttr, the default conditions that apply to every series, and saves it inside
 * a DefaultAttr tag. readXML passes only that child tag to it. Equality compares the wrapped
 * attributes.
 */
package com.fr.chart.chartglyph;

import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

/**
 * The series conditions of a plot; the default attributes apply to every series.
 */
public class ConditionCollection implements XMLable {

    /**
     * Only clone reassigns this field, so callers of getDefaultAttr edit the conditions this
     * collection holds.
     */
    private ConditionAttr defaultAttr = new ConditionAttr();

    public ConditionAttr getDefaultAttr() {
        return defaultAttr;
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.startTAG("DefaultAttr");
        defaultAttr.writeXML(writer);
        writer.end();
    }

    public void readXML(XMLableReader reader) {
        if (reader.isChildNode() && "DefaultAttr".equals(reader.getTagName())) {
            reader.readXMLObject(defaultAttr);
        }
    }

    public boolean equals(Object o) {
        return o instanceof ConditionCollection && ((ConditionCollection) o).defaultAttr.equals(defaultAttr);
    }

    public Object clone() throws CloneNotSupportedException {
        ConditionCollection cloned = (ConditionCollection) super.clone();
        // Without this deep copy, the clone and the original would share, and both change, the
        // same conditions.
        cloned.defaultAttr = (ConditionAttr) defaultAttr.clone();
        return cloned;
    }
}
