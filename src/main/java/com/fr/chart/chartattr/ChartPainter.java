package com.fr.chart.chartattr;

import com.fr.base.BaseUtils;
import com.fr.base.GraphHelper;
import com.fr.base.Style;
import com.fr.base.chart.BaseChartGlyph;
import com.fr.base.chart.BaseChartPainter;
import com.fr.chart.chartglyph.AbstractChartPainter;
import com.fr.general.NameObject;

import java.awt.Graphics;

/**
 * The named glyphs built from a chart collection, with the size and context they were built for;
 * paints the selected one.
 */
public class ChartPainter extends AbstractChartPainter implements BaseChartPainter {

    /**
     * The size the glyphs were built for. paint draws at the size passed to it instead.
     */
    private int width;
    private int height;
    private String ID;
    private String[] widgetDependenced;
    private int sheetIndex;
    private String ecName;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * The widget IDs the charts depend on.
     */
    public String[] getWidgetDependenced() {
        return widgetDependenced;
    }

    public void setWidgetDependenced(String[] widgetDependenced) {
        this.widgetDependenced = widgetDependenced;
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    public void setSheetIndex(int sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    public String getECName() {
        return ecName;
    }

    public void setECName(String ecName) {
        this.ecName = ecName;
    }

    public void addNamedGlyph(String name, BaseChartGlyph glyph) {
        // paint casts every entry back to BaseChartGlyph, so the list must hold only glyphs.
        nameObjectList.add(new NameObject(name, glyph));
    }

    /**
     * Paints the selected glyph (the first when the selection is out of range) into the area as
     * the style lays it out; nothing when there are no glyphs.
     */
    public void paint(Graphics g, int width, int height, int resolution, Style style) {
        if (nameObjectList.isEmpty()) {
            return;
        }
        // An out-of-range selection falls back to the first glyph: with 3 glyphs, selection 5
        // paints glyph 0.
        int index = getSelectedIndex() >= 0 && getSelectedIndex() < nameObjectList.size() ? getSelectedIndex() : 0;
        BaseChartGlyph glyph = (BaseChartGlyph) ((NameObject) nameObjectList.get(index)).getObject();
        // The glyph is rendered to an image of the painted size, then placed by the style's image
        // layout and alignments. The style must not be null.
        GraphHelper.paintImage(g, width, height, glyph.toImage(width, height, resolution), style.getImageLayout(),
                BaseUtils.getAlignment4Horizontal(style), style.getVerticalAlignment(), -1, -1);
    }
}
