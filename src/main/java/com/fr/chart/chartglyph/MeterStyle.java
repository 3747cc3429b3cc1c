package com.fr.chart.chartglyph;

import com.fr.chart.base.TextAttr;
import com.fr.general.FRFont;

import java.awt.Color;
import java.awt.Font;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * How a meter is drawn: its value range, coloured intervals, ticks and the look of the value
 * and unit texts. The defaults give a full dial from 0 to 100 with a tick every 10, green up to
 * 40, orange up to 80 and red to the end.
 */
public class MeterStyle {

    private List<MeterInterval> intervals = new ArrayList<MeterInterval>();
    private double startValue = 0;
    private double endValue = 100;
    private double tickSize = 10;
    /**
     * Degrees swept by the dial. With valueToAngle, 180 puts the start value at 180 and the end
     * value at 0.
     */
    private int maxArrowAngle = 180;
    private boolean tickLabelsVisible = true;
    private Format unitFormat;
    private TextAttr valueTextAttr = new TextAttr(FRFont.getInstance("SansSerif", Font.BOLD, 14));
    private TextAttr unitTextAttr = new TextAttr(FRFont.getInstance("SansSerif", Font.PLAIN, 10));
    private String units = "";

    public MeterStyle() {
        // The intervals match the default range of 0 to 100. If startValue or endValue changes
        // without them, Meter's clamping cuts the intervals to the new range.
        addInterval(new MeterInterval(0, 40, new Color(80, 190, 80)));
        addInterval(new MeterInterval(40, 80, new Color(250, 170, 30)));
        addInterval(new MeterInterval(80, 100, new Color(230, 60, 50)));
    }

    public void addInterval(MeterInterval interval) {
        intervals.add(interval);
    }

    public int getIntervalCount() {
        return intervals.size();
    }

    public MeterInterval getInterval(int index) {
        return intervals.get(index);
    }

    /**
     * The value at the start of the dial.
     */
    public double getStartValueResult() {
        return startValue;
    }

    /**
     * The value at the end of the dial.
     */
    public double getEndValueResult() {
        return endValue;
    }

    /**
     * The step between major ticks; no ticks are drawn when it is not positive.
     */
    public double getTickSizeResult() {
        return tickSize;
    }

    /**
     * The angle in degrees that the dial sweeps from start to end value.
     */
    public int getMaxArrowAngle() {
        return maxArrowAngle;
    }

    public void setMaxArrowAngle(int maxArrowAngle) {
        this.maxArrowAngle = maxArrowAngle;
    }

    public boolean isTickLabelsVisible() {
        return tickLabelsVisible;
    }

    /**
     * The format of tick labels; null for plain numbers.
     */
    public Format getUnitFormat() {
        return unitFormat;
    }

    public TextAttr getValueTextAttr() {
        return valueTextAttr;
    }

    public TextAttr getUnitTextAttr() {
        return unitTextAttr;
    }

    public String getUnits() {
        return units;
    }
}
