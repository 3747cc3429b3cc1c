package com.fr.chart.chartglyph;

import java.awt.Color;

/**
 * A value range of a meter dial and the colour its arc is drawn in.
 */
public class MeterInterval {

    /**
     * Begin and end are kept as given. Meter clamps each one to the dial's range when drawing.
     */
    private double beginValue;
    private double endValue;
    private Color backgroundColor;

    public MeterInterval(double beginValue, double endValue, Color backgroundColor) {
        this.beginValue = beginValue;
        this.endValue = endValue;
        this.backgroundColor = backgroundColor;
    }

    public double getBeginValue() {
        return beginValue;
    }

    public double getEndValue() {
        return endValue;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }
}
