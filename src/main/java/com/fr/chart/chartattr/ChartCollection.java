/*
 * Keeps an ordered list of named charts and turns them into painters, glyphs or a preview image.
 * Adding a chart gives it a localized default name and records its plot's function with the plugin
 * function processor when one is registered. The selected index picks the chart to paint or
 * switch, and an out-of-range index falls back to chart 0. Rendering with data runs dealFormula
 * first, so formula names and chart formulas are resolved; then each chart's filter definition is
 * computed into chart data and wrapped in a glyph, which is added to a painter under the chart's
 * name. XML reading clears the list on the attribute pass and rebuilds it from child chart tags.
 */
package com.fr.chart.chartattr;

import com.fr.base.BaseUtils;
import com.fr.base.Formula;
import com.fr.base.GraphHelper;
import com.fr.base.Style;
import com.fr.base.Utils;
import com.fr.base.chart.BaseChart;
import com.fr.base.chart.BaseChartCollection;
import com.fr.base.chart.BaseChartGlyph;
import com.fr.base.chart.BaseChartPainter;
import com.fr.base.chart.BasePlot;
import com.fr.base.chart.chartdata.ChartData;
import com.fr.base.chart.chartdata.TopDefinitionProvider;
import com.fr.chart.chartdata.ReportDataDefinition;
import com.fr.chart.chartdata.TableDataDefinition;
import com.fr.chart.chartdata.TopDefinition;
import com.fr.chart.chartglyph.AbstractChartPainter;
import com.fr.general.FRLogger;
import com.fr.general.Inter;
import com.fr.general.NameObject;
import com.fr.general.data.MOD_COLUMN_ROW;
import com.fr.parser.BlockIntervalLiteral;
import com.fr.plugin.ExtraClassManager;
import com.fr.script.Calculator;
import com.fr.stable.ColumnRow;
import com.fr.stable.StableUtils;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ChartCollection extends AbstractChartPainter implements BaseChartCollection {

	private static final long serialVersionUID = 1265398996017104404L;

	/**
	 * These transient fields are handed to the painter in createChartPainterNoData; they are also
	 * not written by writeXML.
	 */
	private transient int sheetIndex;
	private transient String ID = "";
	private transient String ecName;

	public ChartCollection() {

	}

	public ChartCollection(Chart chart) {
		addChart(chart);
	}

	/**
	 * Only Chart instances are added; any other BaseChart is ignored and no function is recorded.
	 */
	public void addChart(BaseChart chart) {
		if (chart instanceof Chart) {
			addNamedChart(Inter.getLocText("Chart-Default_Name"), (Chart) chart);
			addFunctionRecord(chart);
		}

	}

	/**
	 * Casts to Chart without a check; addChart calls it only after its instanceof test. Nothing is
	 * recorded when no processor is registered.
	 */
	public void addFunctionRecord(BaseChart base) {
		FunctionProcessor processor = ExtraClassManager.getInstance().getFunctionProcessor();
		if (processor != null) {
			processor.recordFunction(((Chart) base).getPlot().getFunctionToRecord());
		}
	}

	public String getPlotType() {
		return this.getSelectedChart() == null ? "" : this.getSelectedChart().getPlotType();
	}

	public void addNamedChart(String name, Chart chart) {
		nameObjectList.add(new NameObject(name, chart));
	}

	public void addNamedChartAtIndex(String name, Chart chart, int index) {
		nameObjectList.add(index, new NameObject(name, chart));
	}

	public int getChartCount() {
		return nameObjectList.size();
	}

    public void setECName(String ecName){
       this.ecName = ecName;
    }
    
	public String getChartName(int index) {
		return ((NameObject) nameObjectList.get(index)).getName();
	}

	public void setChartName(int index, String name) {
		((NameObject) nameObjectList.get(index)).setName(name);
	}

	public Chart getChart(int index) {
		return (Chart) ((NameObject) nameObjectList.get(index)).getObject();
	}

	public BaseChart getChartWithIndex(int index) {
		return (BaseChart) ((NameObject) nameObjectList.get(index)).getObject();
	}

	/**
	 * Dashes become underscores, so "a-b-c" is stored as "a_b_c".
	 */
	public void setID(String ID) {
		this.ID = ID.replaceAll("-", "_");
	}

	public String getID() {
		return ID;
	}

	public void setSheetIndex(int sheetIndex) {
		this.sheetIndex = sheetIndex;
	}

	/**
	 * Gathers the widget IDs that each non-null chart's filter definition and title depend on. The
	 * HashSet drops duplicates, so the order of the returned array is not defined.
	 */
	public String[] dependence(CalculatorProvider cal) {
		List widgetIDList = new ArrayList();
		int chartSize = getChartCount();
		for (int i = 0; i < chartSize; i++) {
			Chart chart = getChart(i);
			if (chart == null) {
				continue;
			}
			TopDefinitionProvider data = (TopDefinitionProvider) chart.getFilterDefinition();
			if (data != null) {
				widgetIDList.addAll(Arrays.asList(data.dependence(cal)));
			}
			Title title = chart.getTitle();
			if (title != null) {
				widgetIDList.addAll(Arrays.asList(title.dependence(cal)));
			}
		}
		HashSet hs = new HashSet(widgetIDList);
		return (String[]) hs.toArray(new String[hs.size()]);
	}

	/**
	 * A negative selected index is clamped to 0, and an index past the end falls back to chart 0:
	 * with 3 charts, index 5 returns chart 0. An empty collection returns null.
	 */
	public Chart getSelectedChart() {
		int index = Math.max(0, this.getSelectedIndex());
		if (this.getChartCount() <= 0) {
			return null;
		}
		if (index < this.getChartCount()) {
			return this.getChart(index);
		} else {
			return this.getChart(0);
		}
	}

	/**
	 * Acts on the selected chart, so the collection must hold at least one chart.
	 */
	public void switchPlot(BasePlot plot) {
		if (plot instanceof Plot) {
			getSelectedChart().switchPlot((Plot) plot);
		}
	}
    /**
     * 仅做缩略图的判断
     * @param cal      计算器
     * @param width    图片宽度
     * @param height   图片高度
     * @return BaseChartPainter
     */
    public BaseChartPainter createChartPainterNoData(Calculator cal, int width, int height) {
    	// The painter carries only size, selection, ID, sheet, name and dependencies; glyphs are
    	// added later by the caller, as createChartPainterJustTableData does.
    	ChartPainter cp = new ChartPainter();
    	cp.setSelectedIndex(this.getSelectedIndex());
		cp.setWidth(width);
		cp.setHeight(height);
        cp.setID(getID());

  		// 图表集加上自己依赖的控件, 只取一层
  		cp.setWidgetDependenced(this.dependence(cal));
  		cp.setSheetIndex(sheetIndex); 
 		cp.setECName(ecName);
        return cp;
    }

    /**
     * 处理每个图表的公式及图表名
     */
    public void dealFormula(Calculator calculator) {
    	// The count is re-read on each pass. Each chart's own formulas are resolved before its
    	// name.
    	for (int i = 0; i < getChartCount(); i++) {
    		getChart(i).dealFormula(calculator);
			doFormulaChartName(i, calculator);
		}
	}
    
    /**
     * 替换图表的名字
     * @param i
     * @param calculator
     */
    private void doFormulaChartName(int i, Calculator calculator) {
    	// A name that maybeFormula accepts is evaluated and replaced by its result's string, so
    	// the formula text is gone after the first call.
    	String name = ((NameObject) nameObjectList.get(i)).getName();
		if(StableUtils.maybeFormula(name)){
			Formula f = new Formula(name);
			Utils.dealFormulaValue(f, calculator);
			String valueName = f.getResult().toString();
			((NameObject) nameObjectList.get(i)).setName(valueName);
		}
	}
    /**
     * 收集各图表的执行顺序
     */
    public List buidExecuteSequenceList(Calculator calculator){
    	// Every chart appends to the one shared list, in collection order.
    	ArrayList list = new ArrayList();
    	for (int i = 0; i < getChartCount(); i++) {
    		getChart(i).buidExecuteSequenceList(list, calculator);
		}
    	return list;
    }
    
    /**
     * 公式处理之后的图表
     * @return 创建的图表
     */
    public BaseChartPainter createChartPainterJustTableDataAndDealFormual(Calculator cal, int width, int height){
    	// Formulas must be resolved first so that the glyphs are named with evaluated chart names.
    	dealFormula(cal);
		return createChartPainterJustTableData(cal, width, height);	
    }
    /**
     * 获取到参数或者变量或者其他block的条件属性
     * @param calculator 计算器
     * @return 获取到属性
     */
    public List getCalculatorBlockAttr(Calculator calculator){
    	return (List)calculator.getAttribute(BlockIntervalLiteral.class);
    }

	/**
	 * Returns null for an empty collection. The ColumnRow attribute is taken off the calculator
	 * while chart data is computed and put back afterwards, but only if one was present.
	 */
	private BaseChartPainter createChartPainterJustTableData(Calculator cal, int width, int height) {
		if (getChartCount() == 0) {
			return null;
		}
		ColumnRow attrCol = (ColumnRow)cal.getAttribute(ColumnRow.class);
		cal.removeAttribute(ColumnRow.class);
    	BaseChartPainter cp = createChartPainterNoData(cal, width, height);
    	
    	int chartCount = this.getChartCount();
    	for(int i = 0; i < chartCount; i++){
    		Chart item = this.getChart(i);
    		TopDefinitionProvider data = (TopDefinitionProvider)item.getFilterDefinition();
    		ChartData cData = null;
            
    		// A null definition, or one of any other type, leaves cData null, and the chart's null
    		// chart data is used instead.
    		if(data instanceof TableDataDefinition){
    			cData = ((TableDataDefinition)data).calcu4ChartData(cal);
    		}else if (data instanceof ReportDataDefinition) {
    			cData = ((ReportDataDefinition) data).calculateChartDataWithFormCalculator(cal);
    		}
    		if (cData == null) {
    			cData = item.createNullChartData();
    		}
    		BaseChartGlyph glyph = item.createGlyph(cData);
        	// Switching between charts is offered only when there is more than one chart.
        	glyph.setUseChangeChart(this.getChartCount() > 1);
        	glyph.setUseDragRefresh(this.isNeedRefreshButton());
        	
        	cp.addNamedGlyph(getChartName(i), glyph);
    	}
    	
    	if(attrCol != null){
    		cal.setAttribute(ColumnRow.class, attrCol);
    	}
		return cp;
	}

	/**
	 * Returns false as soon as a null plot is met before any drag-enabled plot. For example, with
	 * two charts whose first plot is null, the result is false even though the count is above 1.
	 * Otherwise the result is true if any plot allows series drag or there is more than one chart.
	 * The loop stops at the first drag-enabled plot, so later null plots are never checked.
	 */
	public boolean isNeedRefreshButton() {
		int chartSize = getChartCount();

		boolean addRefreshButton = false;
		for (int i = 0; i < chartSize && !addRefreshButton; i++) {
			if (this.getChart(i).getPlot() == null) {
				return false;
			}
			// 如果有一个拖动刷新方式, 则需要放dragRefresh的button
			addRefreshButton = addRefreshButton
					|| this.getChart(i).getPlot().isSeriesDragEnable();
		}

		return addRefreshButton || chartSize > 1;
	}

	public void modFormulaString(MOD_COLUMN_ROW mcr) {
		if (nameObjectList == null || this.getChartCount() <= 0) {
			return;
		}

		for (int i = 0; i < this.getChartCount(); i++) {
			Chart item = this.getChart(i);
			if (item != null) {
				item.modFormulaString(mcr);
			}
		}
	}
	
	/**
	 * Paints the selected chart's default chart data, not computed data. The image is placed using
	 * the style's layout and alignments.
	 */
	public void paint(Graphics g, int width, int height, int resolution, Style style) {
		if(getSelectedChart()==null){
			return;
		}
		Graphics2D g2d=(Graphics2D)g;
		Chart selectedChart=getSelectedChart();
		BaseChartGlyph glyph=selectedChart.createGlyph(selectedChart.defaultChartData());
		GraphHelper.paintImage(g2d, width, height, glyph.toImage(width, height, resolution), style.getImageLayout(), BaseUtils.getAlignment4Horizontal(style), style.getVerticalAlignment(), -1,-1);
	}
	

	/**
	 * 读取XML标签
	 * 
	 * @param reader
	 *            XML流读取器
	 */
	public void readXML(XMLableReader reader) {
		// A reused instance gets its old charts cleared on the attribute pass, so reading does not
		// append to them.
		super.readXML(reader);
		if (reader.isAttr()) { // 属性
			removeAllNameObject();
		}

		if (reader.isChildNode()) { // 子节点
			String tagName = reader.getTagName();
			if ("Chart".equals(tagName)) {
				Chart chart = null;
				// The chart class comes from the chartClass attribute and defaults to Chart. If
				// instantiation fails, a plain Chart is used and the error is logged.
				try {
					chart = (Chart) Class.forName(reader.getAttrAsString("chartClass",
							Chart.class.getName())).newInstance();
				} catch (Exception e) {
					chart = new Chart();
					FRLogger.getLogger().error(e.getMessage());
				}

				String chartName = reader.getAttrAsString("name", "");
				addNamedChart(chartName, chart);
				reader.readXMLObject(chart);
			} else if (tagName.endsWith("Definition")) {// XML兼容
				// 以下获得的definition是顶层的定义
				TopDefinition definition = ChartXMLCompatibleUtils.readDefinition(reader);
				// chart改为chart[0]
				definition = ChartXMLUtils.deal65XMLDefinition(getChart(0), definition);
				// Applies to charts already read from earlier chart tags, and adjusts against
				// chart 0, so at least one chart must precede the definition tag. Each chart gets
				// its own clone; if cloning is unsupported, all charts share one instance. Each
				// chart also gets the pie-plot conversion.
				int chartCount = getChartCount();
				for (int i = 0; i < chartCount; i++) {
					Chart chart = getChart(i);
					if (chart != null) {
						if (definition != null) {
							try {
								chart.setFilterDefinition((TopDefinition) definition.clone());
							} catch (CloneNotSupportedException e) {
								chart.setFilterDefinition(definition);
							}
						} else {
							chart.setFilterDefinition(null);
						}
						// 因为Chart对象也是饼图的一个属性，所以读出多个Chart的时候，将Plot也执行转换
						Chart.comChange4PiePlot(chart, reader);
					}
				}
			}
		}
	}

	/**
	 * 输出XML
	 * 
	 * @param writer
	 *            XML输出流
	 */
	public void writeXML(XMLPrintWriter writer) {
		// The name and chartClass attributes written here are the ones readXML reads back to
		// rebuild each chart.
		super.writeXML(writer);
		int chartCount = getChartCount();
		for (int i = 0; i < chartCount; i++) {
			Chart chart = getChart(i);
			writer.startTAG(chart.getXmlTag()).attr("name", getChartName(i))
					.attr("chartClass", chart.getClass().getName());
			chart.writeXML(writer);
			writer.end();
		}
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public boolean equals(Object o) {
		return o instanceof ChartCollection && super.equals(o);
	}
}
