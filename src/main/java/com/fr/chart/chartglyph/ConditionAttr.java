/*
 * Keeps a plot's data series conditions in the order they were added and saves them to XML and
 * loads them back. writeXML writes one Condition tag per entry, naming the entry's class. readXML
 * clears the list on the attribute pass, then rebuilds each entry by creating that class through
 * reflection and reading its body into it. getExisted finds a condition by its exact class.
 */
package com.fr.chart.chartglyph;

import com.fr.chart.base.DataSeriesCondition;
import com.fr.general.ComparatorUtils;
import com.fr.general.FRLogger;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data series conditions, at most one of each class as the callers keep it.
 */
public class ConditionAttr implements XMLable {

    private List<DataSeriesCondition> conditions = new ArrayList<DataSeriesCondition>();

    /**
     * The condition of the given class, or null when there is none.
     */
    public DataSeriesCondition getExisted(Class<?> conditionClass) {
        for (DataSeriesCondition condition : conditions) {
            // The match is on the exact class, so an instance of a subclass is not returned for
            // its parent class.
            if (condition.getClass() == conditionClass) {
                return condition;
            }
        }
        return null;
    }

    public void addDataSeriesCondition(DataSeriesCondition condition) {
        conditions.add(condition);
    }

    public void writeXML(XMLPrintWriter writer) {
        for (DataSeriesCondition condition : conditions) {
            writer.startTAG("Condition").attr("class", condition.getClass().getName());
            condition.writeXML(writer);
            writer.end();
        }
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // Clearing here means reading into an instance that is already filled replaces its
            // list instead of adding to it.
            conditions.clear();
        } else if ("Condition".equals(reader.getTagName())) {
            try {
                // The named class needs a public no-argument constructor. If creating, casting or
                // reading fails, the error is logged, that condition is skipped and the other
                // conditions still load.
                DataSeriesCondition condition = (DataSeriesCondition) Class.forName(reader.getAttrAsString("class", "")).newInstance();
                reader.readXMLObject(condition);
                conditions.add(condition);
            } catch (Exception e) {
                FRLogger.getLogger().error(e.getMessage());
            }
        }
    }

    public boolean equals(Object o) {
        return o instanceof ConditionAttr && ComparatorUtils.equals(((ConditionAttr) o).conditions, conditions);
    }

    public Object clone() throws CloneNotSupportedException {
        ConditionAttr cloned = (ConditionAttr) super.clone();
        // The copy gets a fresh list of cloned conditions, so changing the copy leaves the
        // original untouched.
        cloned.conditions = new ArrayList<DataSeriesCondition>();
        for (DataSeriesCondition condition : conditions) {
            cloned.conditions.add((DataSeriesCondition) condition.clone());
        }
        return cloned;
    }
}
