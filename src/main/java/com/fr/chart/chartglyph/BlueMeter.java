/*
 * Paints a dial gauge with Java2D: a gradient rim around a blue radial face, coloured interval
 * bands, white tick marks and labels, a two-tone pointer on a blue hub, and the current value with
 * its units. draw sets a 300-degree sweep before the superclass initialises, translates the
 * graphics to the bounds' origin, and paints layers back to front so each later layer covers the
 * earlier ones. Every position is the centre (meterMiddleX, meterMiddleY) plus a fraction of
 * radius along an angle from valueToAngle; cos gives x and sin is subtracted from y because screen
 * y grows downward. Several helpers save and restore the paint, colour or stroke they change.
 */
package com.fr.chart.chartglyph;

import com.fr.base.Utils;
import com.fr.chart.base.GlyphUtils;
import com.fr.chart.base.TextAttr;
import com.fr.general.FRFont;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;

import org.apache.batik.ext.awt.LinearGradientPaint;
import org.apache.batik.ext.awt.RadialGradientPaint;

/**
 * 仪表盘“蓝色外框”样式，在代码中画图
 *
 */
public class BlueMeter extends Meter {
    private static final double PIE_ANGLE = 90;

    private static final double ARC_WIDTH = 0.07;    //内层弧的宽度
    private static final double ARC_RADIUS = 0.75;    //远的半径

    private static final double SHORT_TICK_LEN = 0.08;    //短刻度的长度
    private static final double LONG_TICK_LEN = 0.12;    //长刻度的长度

    private static final double ARROW_OUTER_R = 0.36;    // 三角形箭头外圈固定圆半径
    private static final double ARROW_BACK_R = 0.44;    // 三角形箭头底层固定圆半径
    private static final double ARROW_INNER_R = 0.12;    // 三角形旋转的最小半径
    /**
     * The tip reaches 0.72 radius while the opaque hub covers 0.36 radius, so only the outer half
     * of the pointer shows.
     */
    private static final double ARROW_LENGTH = 0.72;        // 箭头长度

    private static final int MAX_ANGLE = 300;   // 仪表盘划过的角度

    public BlueMeter(TextGlyph meterName, double width, MeterStyle meterStyle) {
        super(meterName, width, meterStyle);
    }

    public void draw(Graphics g, int widthAndHeightRatio) {
        this.resetBeforeDraw();
        // Must run before any drawing so the sweep is fixed before the superclass sets up its
        // values.
        this.initTransientValue(widthAndHeightRatio);
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(this.bounds.getX(), this.bounds.getY());
        this.drawBackground(g2d, widthAndHeightRatio);
        // A zero or negative radius skips everything on the dial itself; only the background and
        // title are drawn.
        if (this.radius > 0) {
            int count = this.meterStyle.getIntervalCount();
            for (int i = 0; i < count; i++) {
                MeterInterval interval = this.meterStyle.getInterval(i);
                // Intervals are painted in index order, so where two overlap the later one covers
                // the earlier.
                this.drawArcForInterval(g2d, widthAndHeightRatio, interval, i);
            }

            this.drawTicks(g2d, widthAndHeightRatio);

            this.drawArrow(g2d, widthAndHeightRatio);

            this.drawDisplay(g2d, widthAndHeightRatio);
        }
        this.drawTitle(g2d, widthAndHeightRatio);
        g2d.translate(-this.bounds.getX(), -this.bounds.getY());
    }

    protected void initTransientValue(int widthAndHeightRatio) {
        // Set before calling super so anything the superclass derives from the maximum arrow angle
        // sees 300 degrees.
        this.meterStyle.setMaxArrowAngle(MAX_ANGLE);
        super.initTransientValue(widthAndHeightRatio);
    }

    /**
     * 计算 仪表圆心以及仪表的半径
     *
     * @param width
     * @param height
     */
    protected void calculateMiddleYAndRadius(double width, double height) {
        // The radius uses the smaller side so the dial fits; the centre is vertically centred in
        // the bounds, relative to their origin as draw translates there.
        this.radius = Math.min(width, height) / 2;
        // Example: width 200 and height 120, with bounds height 120, give radius 60 and
        // meterMiddleY 60.
        this.meterMiddleY = this.bounds.getHeight() / 2;
    }

    private void drawArrow(Graphics2D g2d, int widthAndHeightRatio) {
        Paint paint = g2d.getPaint();
        // The pointer is drawn only for a value inside the inclusive start and end range;
        // otherwise the dial has no pointer.
        if (this.getValue() >= this.meterStyle.getStartValueResult() && this.getValue() <= this.meterStyle.getEndValueResult()) {
            this.drawArrowAngle(g2d, widthAndHeightRatio);
        }
        g2d.setPaint(paint);
    }

    /**
     * 计算指针两半的路径, 返回整个指针的轮廓
     *
     * @param fPath 指针的一半
     * @param sPath 指针的另一半
     * @return 整个指针的轮廓
     */
    private GeneralPath getPointerPath(GeneralPath fPath, GeneralPath sPath) {
        // alpha is -90 degrees, so the two base corners sit at the pointer angle plus and minus 90
        // degrees, 0.12 radius from the centre, and the tip lies 0.72 radius out along the angle.
        // Example: angle 90 and radius 100 put the tip at (cx, cy-72) and the corners at (cx-12,
        // cy) and (cx+12, cy).
        double alpha = Math.toRadians(-90);
        double angle = this.valueToAngle(this.value, this.meterStyle.getMaxArrowAngle());
        double nearX1 = this.meterMiddleX + radius * ARROW_INNER_R * Math.cos(Math.PI * (angle / 180) - alpha);
        double nearY1 = this.meterMiddleY - radius * ARROW_INNER_R * Math.sin(Math.PI * (angle / 180) - alpha);
        double nearX2 = this.meterMiddleX + radius * ARROW_INNER_R * Math.cos(Math.PI * (angle / 180) + alpha);
        double nearY2 = this.meterMiddleY - radius * ARROW_INNER_R * Math.sin(Math.PI * (angle / 180) + alpha);
        double farX = this.meterMiddleX + ARROW_LENGTH * radius * Math.cos(Math.PI * angle / 180);
        double farY = this.meterMiddleY - ARROW_LENGTH * radius * Math.sin(Math.PI * angle / 180);


        fPath.moveTo((float) farX, (float) farY);
        fPath.lineTo((float) nearX1, (float) nearY1);
        // The midpoint of the two corners is the centre itself, so each half is the triangle tip,
        // corner, centre; filling them in different shades splits the pointer along its axis.
        fPath.lineTo((float) (nearX2 + nearX1) / 2, (float) (nearY2 + nearY1) / 2);
        fPath.closePath();

        sPath.moveTo((float) farX, (float) farY);
        sPath.lineTo((float) nearX2, (float) nearY2);
        sPath.lineTo((float) (nearX2 + nearX1) / 2, (float) (nearY2 + nearY1) / 2);
        sPath.closePath();

        // The outline is the full triangle, built separately so no border runs down the middle
        // seam.
        GeneralPath whole = new GeneralPath();
        whole.moveTo((float) farX, (float) farY);
        whole.lineTo((float) nearX1, (float) nearY1);
        whole.lineTo((float) nearX2, (float) nearY2);
        whole.closePath();
        return whole;
    }

    private void drawArrowAngle(Graphics2D g2d, int widthAndHeightRatio) {
        Paint paint = g2d.getPaint();
        g2d.setColor(Color.WHITE);
        // The backing disc is white at 25% opacity, and later calls reset the alpha to 1.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25F));
        // The backing disc at 0.44 radius is slightly larger than the 0.36 hub, so a faint
        // translucent ring shows around it.
        double r = this.radius * ARROW_BACK_R;
        g2d.fill(new Arc2D.Double(this.meterMiddleX - r, this.meterMiddleY - r, 2 * r, 2 * r, 0, 360, Arc2D.CHORD));
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
        GeneralPath fPath = new GeneralPath();
        GeneralPath sPath = new GeneralPath();
        GeneralPath whole = this.getPointerPath(fPath, sPath);
        g2d.setColor(new Color(242, 150, 0));
        g2d.fill(fPath);
        g2d.setColor(new Color(216, 110, 30));
        g2d.fill(sPath);
        g2d.setColor(Color.BLACK);
        // The outline is stroked half transparent over both filled halves.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F));
        g2d.draw(whole);

        double r2 = this.radius * ARROW_OUTER_R;
        Arc2D.Double circle = new Arc2D.Double(this.meterMiddleX - r2, this.meterMiddleY - r2, 2 * r2, 2 * r2, 0, 360, Arc2D.CHORD);
        g2d.setColor(Color.WHITE);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
        // The opaque hub is drawn after the pointer, hiding its base corners at 0.12 radius so the
        // pointer appears to come out of the hub.
        g2d.fill(circle);
        Color[] colors = new Color[]{new Color(20, 134, 255), new Color(0, 90, 238)};
        // The gradient runs from the first colour at the centre to the second at the hub's rim; a
        // 2-pixel outline follows.
        g2d.setPaint(new RadialGradientPaint((float) this.meterMiddleX, (float) this.meterMiddleY, (float) (this.radius * ARROW_OUTER_R), new float[]{0.0F, 1.0F}, colors));
        g2d.fill(circle);
        g2d.setColor(new Color(16, 68, 160));
        g2d.setStroke(new BasicStroke(2.0F));
        g2d.draw(circle);
        g2d.setPaint(paint);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
    }


    /**
     * 画出一个指定的meterInterval的圆弧
     *
     * @param g2d  画笔
     * @param ratio 宽高比
     * @param interval  指定的meterInterval
     * @param index  接着的第几个interval
     */
    private void drawArcForInterval(Graphics2D g2d, int ratio, MeterInterval interval, int index) {
        //记录原始的画笔
        Color color = g2d.getColor();
        Stroke stroke = g2d.getStroke();
        //暂时设置成interval的颜色
        g2d.setColor(interval.getBackgroundColor());
        // begin and end come from deal4Begin and deal4End; an interval resolving to begin greater
        // than end is skipped entirely.
        double begin = deal4Begin(index, interval);
        double end = deal4End(index, interval);
        if (begin > end) {
            return;
        }
        //指定的interval的Arc的起始弧度和结束弧度
        double startAngle = this.valueToAngle(begin, this.getMeterStyle().getMaxArrowAngle());
        double endAngle = this.valueToAngle(end, this.getMeterStyle().getMaxArrowAngle());
        // Example: radius 100 gives arcWidth 7 and torusRadius 81.5, so the stroke centred on that
        // circle covers 78 to 85, just inside 0.85 radius.
        this.arcWidth = this.radius * ARC_WIDTH;
        float torusRadius = (float) (0.85 * this.radius - this.arcWidth * 0.5);
        // The arc is drawn as two halves of size halfExtent each, so each end can get its own cap:
        // round at the end of the last interval and at the start of the first, flat on joints
        // between intervals.
        double halfExtent = (startAngle - endAngle) * 0.5;

        // 最后一个半径给定BasicStroke的CAP_ROUND
        if (index == meterStyle.getIntervalCount() - 1) {
            // Example: startAngle 240 and endAngle 120 give halfExtent 60, so the first half
            // covers 120 to 180 degrees and the second 180 to 240; a round cap also rounds its
            // half's midpoint end, where the other half overlaps it.
            g2d.setStroke(new BasicStroke((float) arcWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        } else {
            g2d.setStroke(new BasicStroke((float) arcWidth));
        }

        // Arc2D angles run in degrees counter-clockwise from the positive x axis, so this first
        // half begins at endAngle.
        g2d.draw(new Arc2D.Double(this.meterMiddleX - torusRadius,
                this.meterMiddleY - torusRadius, torusRadius * 2, torusRadius * 2, endAngle, halfExtent, Arc2D.OPEN));
        // 第一个半径给定BasicStroke的CAP_ROUND
        if (index == 0) {
            g2d.setStroke(new BasicStroke((float) arcWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        } else {
            g2d.setStroke(new BasicStroke((float) arcWidth));
        }
        g2d.draw(new Arc2D.Double(this.meterMiddleX - torusRadius,
                this.meterMiddleY - torusRadius, torusRadius * 2, torusRadius * 2, endAngle + halfExtent, halfExtent, Arc2D.OPEN));
        g2d.setStroke(stroke);
        //恢复原来的画笔
        g2d.setColor(color);
    }

    /**
     * 根据刻度绘制刻度线和文字
     *
     * @param g2d
     * @param ratio
     */
    private void drawTicks(Graphics2D g2d, int ratio) {
        double tickSize = this.dealWithDoubleValue(this.meterStyle.getTickSizeResult());
        double order = this.getOrder();
        //tickSize>0才需要绘制刻度
        if (tickSize > 0) {
            // Start and end are divided by order so the loops step through scaled values; each
            // tick is multiplied back by order before its angle is found.
            double start = this.meterStyle.getStartValueResult() / order;
            double end = this.meterStyle.getEndValueResult() / order;
            if (start > end) {
                return;
            }
            GeneralPath glyphPath = new GeneralPath();
            Color color = g2d.getColor();
            g2d.setColor(Color.BLACK);
            // tickLabel starts one step below start so the first add in the loop yields exactly
            // start; building it from Double.toString keeps the decimal form, so 0.1 stays 0.1.
            BigDecimal tickLabel = new BigDecimal(Double.toString(start)).subtract(new BigDecimal(Double.toString(tickSize)));
            //循环绘制刻度线和刻度值，刻度线和刻度值的个数是一样的，只是存在刻度线不绘制刻度值的情况
            for (double i = start; i <= end; i = BigDecimal.valueOf(i).add(BigDecimal.valueOf(tickSize)).doubleValue()) {
                //reuse the actual tick label object
                tickLabel = tickLabel.add(new BigDecimal(Double.toString(tickSize)));

                //起止刻度线单独标记
                if (i == start || i == end) {
                    // Steps are added through BigDecimal so 0.1 plus 0.2 lands on 0.3 without
                    // drift. Only the first and last values count as stable: start 0, end 50,
                    // tickSize 20 steps 0, 20, 40, so 40 is an ordinary major tick and none
                    // appears at 50.
                    drawTickLine(g2d, i * order, true, true);
                } else {
                    drawTickLine(g2d, i * order, false, true);
                }

                //整圆时终点与起点重合，不重复绘制终点的刻度值
                if (meterStyle.getMaxArrowAngle() != 360 || i != end) {
                    // On a 360-degree sweep the end tick falls on the start, so its label is
                    // skipped; on any other sweep each major tick gets a label unless it overlaps
                    // one already drawn.
                    this.drawTickLabel(
                            g2d,
                            tickLabel.doubleValue(),
                            glyphPath,
                            ratio);
                }
            }

            // 次刻度：每个主刻度间隔分五段，非主刻度处只绘制短刻度线
            for (double i = start; i <= end; i+=tickSize / 5) {
                // Minor ticks step by a fifth of tickSize; those at an exact multiple of tickSize
                // from start coincide with major ticks and are skipped. Example: start 0, tickSize
                // 20 draws short ticks at 4, 8, 12, 16, 24 and so on.
                if ((i-start) % tickSize != 0) {
                    this.drawTickLine(g2d, i * order, false, false);
                }
            }
            g2d.setColor(color);
        }
    }


    /**
     * 绘制meter上的一个刻度
     *
     * @param g2d
     * @param tickNumber 当前刻度值
     * @param isStable 是否为起止刻度
     * @param isShowTick 是否为主刻度
     */
    private void drawTickLine(Graphics2D g2d, double tickNumber, boolean isStable, boolean isShowTick) {
        Color color = g2d.getColor();
        Stroke st = g2d.getStroke();
        //绘制刻度线
        double localValue = this.valueToAngle(tickNumber, this.getMeterStyle().getMaxArrowAngle());

        // Ticks run inward from 0.75 radius, long ones 0.12 radius and short ones 0.08; with
        // radius 100 a major tick spans 63 to 75 and a minor one 67 to 75.
        double tickRadius = this.radius * ARC_RADIUS;
        double tickLength = this.radius * LONG_TICK_LEN;


        // Only a tick that is neither major nor an end tick is short; the major-tick loop always
        // passes isShowTick true.
        if (!isShowTick && !isStable) {
            tickLength = this.radius * SHORT_TICK_LEN;
        }


        double outerX = this.meterMiddleX + tickRadius * Math.cos(Math.PI * (localValue / 180));
        double outerY = this.meterMiddleY - tickRadius * Math.sin(Math.PI * (localValue / 180));
        double innerX = this.meterMiddleX + (tickRadius - tickLength) * Math.cos(Math.PI * (localValue / 180));
        double innerY = this.meterMiddleY - (tickRadius - tickLength) * Math.sin(Math.PI * (localValue / 180));

        g2d.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2d.setColor(Color.WHITE);

        g2d.draw(new Line2D.Double(outerX, outerY, innerX, innerY));
        g2d.setStroke(st);
        g2d.setColor(color);
    }

    /**
     * 画刻度标签
     *
     * @param g2d
     * @param tickNumber
     * @param intersectedBounds
     * @param widthAndHeightRatio
     */
    private void drawTickLabel(
            Graphics2D g2d,
            double tickNumber,
            GeneralPath intersectedBounds,
            int widthAndHeightRatio) {
        Color color = g2d.getColor();
        if (this.meterStyle.isTickLabelsVisible()) {
            // tickNumber arrives in scaled units, so it is multiplied by order to find its angle
            // while the text shows the scaled number.
            double localValue = this.valueToAngle(tickNumber * this.getOrder(), this.getMeterStyle().getMaxArrowAngle());

            String tickValue;
            if (this.meterStyle.getUnitFormat() != null) {
                tickValue = this.meterStyle.getUnitFormat().format(tickNumber);
            } else {
                tickValue = Utils.doubleToString(tickNumber);
            }

            g2d.setColor(Color.WHITE);

            // The label font is fixed here at 9 points and white, independent of the style's text
            // settings.
            FRFont font = FRFont.getInstance("Century Gothic", Font.PLAIN, 9.0F).applyForeground(Color.WHITE);
            TextAttr textAttr = new TextAttr(font);
            Dimension2D valueRect = GlyphUtils.calculateTextDimensionWithNoRotation(tickValue, textAttr, widthAndHeightRatio);

            // The label box is centred on the point at half the radius along the tick angle,
            // inside the tick ring.
            double frameX = this.meterMiddleX + this.radius * 0.5 *
                    Math.cos(Math.PI * (localValue / 180)) - valueRect.getWidth() / 2;
            double frameY = this.meterMiddleY - this.radius * 0.5 *
                    Math.sin(Math.PI * (localValue / 180)) - valueRect.getHeight() / 2;
            Rectangle2D.Double bounds = new Rectangle2D.Double(frameX, frameY, valueRect.getWidth(), valueRect.getHeight());

            //与已画的刻度标签重叠时不画
            if (!intersectedBounds.intersects(bounds)) {
                // intersectedBounds is shared across one drawTicks pass and grows with each drawn
                // label, so a label overlapping an earlier one is dropped and earlier labels win.
                intersectedBounds.append(bounds, false);
                GlyphUtils.drawStrings(g2d, tickValue, textAttr, bounds, widthAndHeightRatio);
            }

        }

        g2d.setColor(color);
    }

    /**
     * 显示仪表盘上的数值
     *
     * @param g2d
     * @param widthAndHeightRatio
     */
    private void drawDisplay(Graphics2D g2d, int widthAndHeightRatio) {
        // The value is shown in scaled units, like the tick labels, after dealWithDoubleValue
        // processes it.
        String tickValue = Utils.doubleToString(this.dealWithDoubleValue(this.getValue() / this.getOrder()));

        TextAttr attr = this.meterStyle.getValueTextAttr();
        FRFont frFont = attr.getFRFont().applyForeground(Color.WHITE);
        // The white font is set on attr before measuring, so the size and the drawing use the same
        // font.
        attr.setFRFont(frFont);
        Dimension2D valueRect = GlyphUtils.calculateTextDimensionWithNoRotation(tickValue, attr, widthAndHeightRatio);
        g2d.setStroke(new BasicStroke(1.0f));

        double frameX = this.meterMiddleX - valueRect.getWidth() / 2;
        // The value box starts at the centre line and extends down, while the units box ends at
        // the centre, so the units sit just above the value.
        double frameY = this.meterMiddleY;
        GlyphUtils.drawStrings(g2d, tickValue, attr, new Rectangle2D.Double(frameX, frameY, valueRect.getWidth(), valueRect.getHeight()), widthAndHeightRatio);

        TextAttr unitAttr = this.meterStyle.getUnitTextAttr();
        FRFont unitFont = unitAttr.getFRFont().applyForeground(Color.WHITE);
        unitAttr.setFRFont(unitFont);

        String unitText = this.meterStyle.getUnits();
        Dimension2D unitRect = GlyphUtils.calculateTextDimensionWithNoRotation(unitText, unitAttr, widthAndHeightRatio);
        float unitX = (float) (this.meterMiddleX - unitRect.getWidth() / 2);
        float unitY = (float) (this.meterMiddleY - unitRect.getHeight());

        GlyphUtils.drawStrings(g2d, unitText, unitAttr, new Rectangle2D.Double(
                unitX,
                unitY,
                unitRect.getWidth(),
                unitRect.getHeight()
        ), widthAndHeightRatio);

    }

    /**
     * 画背景圆
     *
     * @param g2d
     * @param widthAndHeightRatio
     */
    private void drawBackground(Graphics2D g2d, int widthAndHeightRatio) {
        Color[] colors = new Color[]{new Color(234, 231, 227), new Color(154, 149, 154), new Color(255, 255, 255),
                new Color(142, 136, 139), new Color(181, 181, 182)};
        float[] fractions = new float[]{0.0F, 0.2F, 0.5F, 0.8F, 1.0F};
        // The linear gradient runs diagonally across the dial's bounding square, from top-left to
        // bottom-right, with five stops.
        Point2D start = new Point2D.Double(this.meterMiddleX - this.radius, this.meterMiddleY - this.radius);
        Point2D end = new Point2D.Double(this.meterMiddleX + this.radius, this.meterMiddleY + this.radius);
        if (start.getX() == end.getX() && start.getY() == end.getY()) {
            //起止点重合时无法创建渐变，改用纯色
            g2d.setPaint(new Color(154, 149, 154));
        } else {
            g2d.setPaint(new LinearGradientPaint(start, end, fractions, colors));
        }
        // The outer disc fills the full radius; the face drawn next at 0.9 radius leaves a rim 0.1
        // radius wide, e.g. 10 pixels for radius 100.
        g2d.fill(new Arc2D.Double(this.meterMiddleX - this.radius, (float) this.meterMiddleY - this.radius, this.radius * 2.0, this.radius * 2.0, 0, 360, Arc2D.PIE));

        Color[] bgColors = new Color[]{new Color(20, 134, 255), new Color(0, 59, 128), new Color(0, 35, 64)};
        float[] bgFractions = new float[]{0.0F, 0.7F, 1};
        //半径过小时无法画出渐变
        double bgRadius = this.radius * 0.9;
        // Float.MIN_VALUE is the smallest positive float, so this returns when the face radius is
        // zero, negative or too small to be a positive float.
        if ((float) bgRadius <= Float.MIN_VALUE) {
            return;
        }
        g2d.setPaint(new RadialGradientPaint((float) this.meterMiddleX, (float) this.meterMiddleY, (float) bgRadius, bgFractions, bgColors));
        g2d.fill(new Arc2D.Double(this.meterMiddleX - bgRadius, (float) this.meterMiddleY - bgRadius, bgRadius * 2.0, bgRadius * 2.0, 0, 360, Arc2D.PIE));

    }

}
