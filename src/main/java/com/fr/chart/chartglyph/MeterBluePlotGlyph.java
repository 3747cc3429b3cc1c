package com.fr.chart.chartglyph;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

/**
 * Draws one blue-framed meter per category of the first series, side by side, each showing the
 * point's value with the category name as its title.
 */
public class MeterBluePlotGlyph extends PlotGlyph {

    public void draw(Graphics g, int resolution) {
        // Only the first series is drawn. Other series are ignored.
        if (getSeriesSize() == 0) {
            return;
        }
        DataSeries series = getSeries(0);
        Rectangle2D bounds = getBounds();
        // Example: bounds 400 wide with 4 points give meters 100 wide each. With no points the
        // loop does not run.
        double width = bounds.getWidth() / series.getDataPointCount();
        for (int j = 0; j < series.getDataPointCount(); j++) {
            DataPoint point = series.getDataPoint(j);
            // Every meter gets a new default MeterStyle, so each dial runs from 0 to 100 whatever
            // the values are.
            BlueMeter meter = new BlueMeter(new TextGlyph(point.getCategoryName(), LABEL_ATTR), point.getValue(), new MeterStyle());
            meter.setBounds(new Rectangle2D.Double(bounds.getX() + j * width, bounds.getY(), width, bounds.getHeight()));
            meter.draw(g, resolution);
        }
    }
}
