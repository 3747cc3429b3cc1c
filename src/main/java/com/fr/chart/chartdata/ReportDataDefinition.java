/*
 * Builds chart data from report formulas: one category formula and an ordered list of named
 * series, each with a value formula. calculateChartDataWithFormCalculator evaluates each formula
 * with the given calculator, which stores the result in the formula itself, and pairs each series
 * name with its values. Only formula contents are written to XML, so results are computed again
 * after reading. readXML clears the series list in the attribute pass, which must come before the
 * Series children.
 */
package com.fr.chart.chartdata;

import com.fr.base.Formula;
import com.fr.base.Utils;
import com.fr.general.ComparatorUtils;
import com.fr.general.NameObject;
import com.fr.script.Calculator;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Report formulas as chart data: a category formula, and series each with a name and a value
 * formula. A formula whose result is an array gives one entry per element.
 */
public class ReportDataDefinition extends TopDefinition {

    private Formula category;
    /**
     * Each entry's object is a Formula; dependence, writeXML, equals and clone rely on that.
     */
    private List<NameObject> seriesList = new ArrayList<NameObject>();

    public void setCategory(Formula category) {
        this.category = category;
    }

    public void addSeries(String name, Formula value) {
        seriesList.add(new NameObject(name, value));
    }

    /**
     * Evaluates the formulas with the calculator's parameters.
     */
    public NormalChartData calculateChartDataWithFormCalculator(Calculator calculator) {
        // Without a category formula there are no categories, so a plot built from this data gets
        // no points even when the series have values.
        Object[] categories = evaluate(category, calculator);
        Object[] series = new Object[seriesList.size()];
        Object[][] values = new Object[seriesList.size()][];
        for (int i = 0; i < series.length; i++) {
            series[i] = seriesList.get(i).getName();
            values[i] = evaluate((Formula) seriesList.get(i).getObject(), calculator);
        }
        return new NormalChartData(categories, series, values);
    }

    private static Object[] evaluate(Formula formula, Calculator calculator) {
        if (formula == null) {
            return new Object[0];
        }
        Utils.dealFormulaValue(formula, calculator);
        Object result = formula.getResult();
        // An array result is used as it is, one entry per element; any other result, null
        // included, becomes a single entry, so a result of 5 gives {5}.
        return result instanceof Object[] ? (Object[]) result : new Object[]{result};
    }

    /**
     * The parameters that the formulas read.
     */
    public String[] dependence(CalculatorProvider cal) {
        List<String> names = new ArrayList<String>();
        if (category != null) {
            names.addAll(Arrays.asList(category.dependence(cal)));
        }
        for (NameObject series : seriesList) {
            names.addAll(Arrays.asList(((Formula) series.getObject()).dependence(cal)));
        }
        // Names are added in order without removing duplicates, so a parameter read by several
        // formulas appears more than once.
        return names.toArray(new String[names.size()]);
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.attr("category", category == null ? null : category.getContent());
        for (NameObject series : seriesList) {
            writer.startTAG("Series").attr("name", series.getName())
                    .attr("value", ((Formula) series.getObject()).getContent()).end();
        }
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            String content = reader.getAttrAsString("category", null);
            category = content == null ? null : new Formula(content);
            // Clearing here stops a reused definition from appending to the series of an earlier
            // read.
            seriesList.clear();
        } else if ("Series".equals(reader.getTagName())) {
            // Missing attributes give an empty name and empty formula content.
            addSeries(reader.getAttrAsString("name", ""), new Formula(reader.getAttrAsString("value", "")));
        }
    }

    public boolean equals(Object o) {
        return super.equals(o) && ComparatorUtils.equals(((ReportDataDefinition) o).category, category)
                && ComparatorUtils.equals(((ReportDataDefinition) o).seriesList, seriesList);
    }

    public Object clone() throws CloneNotSupportedException {
        ReportDataDefinition cloned = (ReportDataDefinition) super.clone();
        cloned.category = category == null ? null : (Formula) category.clone();
        // A fresh list with cloned formulas, so evaluating the clone leaves the original's results
        // unchanged; only the series names are shared.
        cloned.seriesList = new ArrayList<NameObject>();
        for (NameObject series : seriesList) {
            cloned.addSeries(series.getName(), (Formula) ((Formula) series.getObject()).clone());
        }
        return cloned;
    }
}
