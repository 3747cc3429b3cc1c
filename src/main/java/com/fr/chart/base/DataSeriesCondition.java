package com.fr.chart.base;

import com.fr.stable.xml.XMLable;

/**
 * One attribute of a data series, such as its alpha or border; subclasses keep their values as
 * XML attributes.
 */
public abstract class DataSeriesCondition implements XMLable {

    /**
     * Object.clone copies field by field, so subclass fields are shared between copy and original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
