package com.fr.chart.chartglyph;

import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A dial showing one value within the range of its style, with a title under it. Subclasses
 * place the dial (calculateMiddleYAndRadius) and draw it inside the bounds set on them.
 */
public abstract class Meter {

    /**
     * Space between the dial and its title.
     */
    private static final double TITLE_GAP = 4;

    /**
     * Decimal places kept by dealWithDoubleValue.
     */
    private static final int SCALE = 10;

    private TextGlyph title;
    protected double value;
    protected MeterStyle meterStyle;
    /**
     * Must be set before drawing, since initTransientValue reads the width and height.
     */
    protected Rectangle2D bounds;

    /**
     * Worked out for each draw: the dial's centre and radius and the width of its arcs.
     */
    protected double radius;
    protected double meterMiddleX;
    protected double meterMiddleY;
    protected double arcWidth;

    public Meter(TextGlyph title, double value, MeterStyle meterStyle) {
        this.title = title;
        this.value = value;
        this.meterStyle = meterStyle;
    }

    public void setBounds(Rectangle2D bounds) {
        this.bounds = bounds;
    }

    public double getValue() {
        return value;
    }

    public MeterStyle getMeterStyle() {
        return meterStyle;
    }

    /**
     * Clears the values worked out by the previous draw.
     */
    protected void resetBeforeDraw() {
        radius = 0;
        meterMiddleX = 0;
        meterMiddleY = 0;
        arcWidth = 0;
    }

    /**
     * Centres the dial horizontally in the bounds (relative to their origin, where the subclass
     * draws) and lets the subclass place it vertically, keeping a title's height free above and
     * below it.
     */
    protected void initTransientValue(int widthAndHeightRatio) {
        // Uses width / 2 rather than getCenterX because the subclass draws relative to the bounds'
        // origin.
        meterMiddleX = bounds.getWidth() / 2;
        double titleHeight = title.getPreferredDimension(widthAndHeightRatio).getHeight() + TITLE_GAP;
        // Example: bounds 200 high and a title 16 high reserve 16 + 4 = 20 above and below,
        // leaving 160 for the dial. The height never goes below 0.
        calculateMiddleYAndRadius(bounds.getWidth(), Math.max(0, bounds.getHeight() - 2 * titleHeight));
    }

    /**
     * Sets meterMiddleY and radius so the dial fits the given width and height.
     */
    protected abstract void calculateMiddleYAndRadius(double width, double height);

    /**
     * The angle in degrees of a value on a dial sweeping maxAngle: the start value at
     * 90 + maxAngle / 2, the end value at 90 - maxAngle / 2, linear between.
     */
    protected double valueToAngle(double value, double maxAngle) {
        double start = meterStyle.getStartValueResult();
        double end = meterStyle.getEndValueResult();
        // Example: a range of 0 to 100 on a 180-degree dial gives 0 at 180, 50 at 90 and 100 at 0.
        // Values outside the range map beyond the ends.
        return 90 + maxAngle / 2 - (value - start) / (end - start) * maxAngle;
    }

    /**
     * Rounds away floating point noise, e.g. 0.30000000000000004 to 0.3.
     */
    protected double dealWithDoubleValue(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // NaN and infinities are returned unchanged because BigDecimal.valueOf cannot take
            // them.
            return value;
        }
        // HALF_UP at 10 places. Example: 1.23456789015 becomes 1.2345678902.
        return BigDecimal.valueOf(value).setScale(SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The unit tick values are counted in: ones, as the style's range and tick size are plain
     * numbers.
     */
    protected double getOrder() {
        return 1;
    }

    /**
     * The begin value of the interval at the index, clamped to the dial's range.
     */
    protected double deal4Begin(int index, MeterInterval interval) {
        return clamp(interval.getBeginValue());
    }

    /**
     * The end value of the interval at the index, clamped to the dial's range.
     */
    protected double deal4End(int index, MeterInterval interval) {
        return clamp(interval.getEndValue());
    }

    private double clamp(double v) {
        // Example: on a 0 to 100 dial, an interval of 80 to 120 is drawn as 80 to 100.
        return Math.max(meterStyle.getStartValueResult(), Math.min(meterStyle.getEndValueResult(), v));
    }

    /**
     * Draws the title centred under the dial.
     */
    protected void drawTitle(Graphics2D g2d, int widthAndHeightRatio) {
        Dimension2D size = title.getPreferredDimension(widthAndHeightRatio);
        // The title's top sits TITLE_GAP below the bottom of the dial's circle, in the same
        // coordinates as meterMiddleX.
        title.setBounds(new Rectangle2D.Double(meterMiddleX - size.getWidth() / 2, meterMiddleY + radius + TITLE_GAP,
                size.getWidth(), size.getHeight()));
        title.draw(g2d, widthAndHeightRatio);
    }
}
