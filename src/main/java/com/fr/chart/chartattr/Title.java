/*
 * A chart title that holds either plain text or a Formula. readXML stores text that
 * StableUtils.maybeFormula accepts as a Formula, and dealFormula evaluates it with a calculator.
 * getTextString then shows the result, or the formula's content while the result is null.
 * dependence lists the parameters the formula reads, so callers can supply them before evaluating.
 */
package com.fr.chart.chartattr;

import com.fr.base.Formula;
import com.fr.base.Utils;
import com.fr.general.ComparatorUtils;
import com.fr.script.Calculator;
import com.fr.stable.StableUtils;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

/**
 * A chart's title: plain text, or a Formula (text starting with "=") evaluated when the chart's
 * formulas are dealt with.
 */
public class Title implements XMLable {

    /**
     * writeXML expects a Formula, a String or null here.
     */
    private Object textObject;

    public Title() {
    }

    public Title(Object textObject) {
        this.textObject = textObject;
    }

    /**
     * The shown text: a formula's result once evaluated, else its content.
     */
    public String getTextString() {
        if (textObject instanceof Formula) {
            Formula formula = (Formula) textObject;
            return formula.getResult() == null ? formula.getContent() : Utils.objectToString(formula.getResult());
        }
        return Utils.objectToString(textObject);
    }

    /**
     * The parameters the title's formula reads; none for plain text.
     */
    public String[] dependence(CalculatorProvider cal) {
        return textObject instanceof Formula ? ((Formula) textObject).dependence(cal) : new String[0];
    }

    public void dealFormula(Calculator cal) {
        if (textObject instanceof Formula) {
            Utils.dealFormulaValue((Formula) textObject, cal);
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        // A formula is written as its content so readXML can rebuild it; its evaluated result is
        // not stored and must be computed again after reading.
        writer.attr("text", textObject instanceof Formula ? ((Formula) textObject).getContent() : (String) textObject);
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            String text = reader.getAttrAsString("text", null);
            textObject = StableUtils.maybeFormula(text) ? new Formula(text) : text;
        }
    }

    public boolean equals(Object o) {
        return o instanceof Title && ComparatorUtils.equals(((Title) o).textObject, textObject);
    }

    public Object clone() throws CloneNotSupportedException {
        Title cloned = (Title) super.clone();
        // The Formula is cloned so that evaluating one copy does not set the other's result; any
        // other value stays shared.
        if (textObject instanceof Formula) {
            cloned.textObject = ((Formula) textObject).clone();
        }
        return cloned;
    }
}
