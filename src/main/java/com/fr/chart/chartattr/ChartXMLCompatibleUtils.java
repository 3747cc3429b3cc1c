package com.fr.chart.chartattr;

import com.fr.chart.base.AttrLineStyle;
import com.fr.chart.chartdata.TopDefinition;
import com.fr.chart.chartglyph.ConditionAttr;
import com.fr.chart.chartglyph.ConditionCollection;
import com.fr.general.FRLogger;
import com.fr.stable.xml.XMLableReader;

/**
 * Reading of older chart XML and settings kept for it.
 */
public class ChartXMLCompatibleUtils {

    /**
     * A tag ending in "Definition" names a class of com.fr.chart.chartdata; it is made and read,
     * null when it can't be made.
     */
    public static TopDefinition readDefinition(XMLableReader reader) {
        try {
            // The tag must be the exact simple name of a public TopDefinition class with a
            // no-argument constructor in com.fr.chart.chartdata.
            TopDefinition definition = (TopDefinition) Class.forName("com.fr.chart.chartdata." + reader.getTagName()).newInstance();
            reader.readXMLObject(definition);
            return definition;
        } catch (Exception e) {
            // Any failure, whether the class is unknown, of the wrong type or fails to read, is
            // logged and yields null.
            FRLogger.getLogger().error(e.getMessage());
            return null;
        }
    }

    /**
     * Leaves a line style in the default attributes; with isNone its style is none.
     */
    public static void changeAttrNone(ConditionCollection collection, boolean isNone) {
        ConditionAttr attr = collection.getDefaultAttr();
        AttrLineStyle lineStyle = (AttrLineStyle) attr.getExisted(AttrLineStyle.class);
        if (lineStyle == null) {
            // A missing line style is added as THIN before isNone is checked.
            attr.addDataSeriesCondition(lineStyle = new AttrLineStyle());
        }
        // When isNone is false, an existing style is left as it was.
        if (isNone) {
            lineStyle.setLineStyle(AttrLineStyle.NONE);
        }
    }
}
