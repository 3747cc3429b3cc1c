package com.fr.chart.chartglyph;

import com.fr.general.NameObject;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of named items (charts or glyphs, as NameObjects) with one of them selected.
 */
public abstract class AbstractChartPainter implements XMLable {

    protected List nameObjectList = new ArrayList();
    /**
     * The index is stored and written as given, even when it is past the end of the list.
     */
    private int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void removeAllNameObject() {
        nameObjectList.clear();
    }

    /**
     * Writes the selected index as an attribute of the current tag; subclasses write the items.
     */
    public void writeXML(XMLPrintWriter writer) {
        writer.attr("selectedIndex", selectedIndex);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            // Read only from the attributes of this tag. A missing attribute reads as 0, which
            // selects the first item.
            selectedIndex = reader.getAttrAsInt("selectedIndex", 0);
        }
    }

    /**
     * A copy with its own list; XMLable items (the charts) are cloned, others shared.
     */
    public Object clone() throws CloneNotSupportedException {
        AbstractChartPainter cloned = (AbstractChartPainter) super.clone();
        // A fresh list is needed because super.clone shares the field. Without it, both painters
        // would add to and clear one list.
        cloned.nameObjectList = new ArrayList();
        for (Object o : nameObjectList) {
            NameObject nameObject = (NameObject) o;
            Object item = nameObject.getObject();
            // Each NameObject is rebuilt, so a change made through the copy's entries does not
            // reach the original's entries.
            cloned.nameObjectList.add(new NameObject(nameObject.getName(),
                    item instanceof XMLable ? ((XMLable) item).clone() : item));
        }
        return cloned;
    }

    /**
     * Equal to any painter with the same selected index and items; subclasses add a class check.
     */
    public boolean equals(Object o) {
        return o instanceof AbstractChartPainter && ((AbstractChartPainter) o).selectedIndex == selectedIndex
                && ((AbstractChartPainter) o).nameObjectList.equals(nameObjectList);
    }

    /**
     * Built from the selected index and item count only, so it agrees with equals whatever the
     * items' own hash codes do.
     */
    public int hashCode() {
        // Example: selected index 1 with 3 items gives 31 * 1 + 3 = 34.
        return 31 * selectedIndex + nameObjectList.size();
    }
}
