/*
 * Defines a funnel plot that builds a FunnelPlotGlyph filled with funnel data points. It turns off
 * axes, legend, plot background, delimiters and category filtering, and supplies a fixed
 * seven-series data set for previews. Before data labels are made, each point gets a percent value
 * relative to the same point in the previous series.
 */
package com.fr.chart.chartattr;

import com.fr.base.chart.chartdata.ChartData;
import com.fr.chart.base.ChartFunctionProcessor;
import com.fr.chart.base.ChartTypeValueCollection;
import com.fr.chart.chartdata.NormalChartData;
import com.fr.chart.chartglyph.DataPoint;
import com.fr.chart.chartglyph.DataPoint4Funnel;
import com.fr.chart.chartglyph.FunnelPlotGlyph;
import com.fr.chart.chartglyph.PlotGlyph;
import com.fr.general.Inter;
import com.fr.stable.fun.FunctionProcessor;

/**
 * 漏斗图
 * 
 * 
 */
public class FunnelPlot extends Plot {

	// 漏斗图的样式代码
	private static final int FUNNEL_CHART = 0;
	
	
	/*
	 * 初始创建一个默认的漏斗图定义
	 */
	private static final String[] FUNNELCATE = {"Funnel"};
	/**
	 * The default data has one category and seven series, with values falling from 100 to 20.
	 * defaultChartData returns this one static instance to every FunnelPlot.
	 */
	private static final String[] FUNNELSERIES = {"FS1","FS2","FS3","FS4","FS5","FS6","FS7" };
	private static final String[][] FUNNELVALUE = { { "100"}, { "80"}, { "70"}, { "60"}, { "40"}, { "30"}, {"20"} };
	private static final NormalChartData FUNNELDATA = new NormalChartData(FUNNELCATE, FUNNELSERIES, FUNNELVALUE);

	public FunnelPlot() {
		super();

		// The same reset runs again after clearConditionAttrAndRenewLegend, so construction and
		// type switching end with the same legend handling.
		resetNullLegendAttr();
	}

	/**
	 * 创建图形
	 * 
	 * @param data
	 *            图表数据
	 * @return 所建图形
	 */
	public PlotGlyph createPlotGlyph(ChartData data) {
		PlotGlyph plot = new FunnelPlotGlyph();
		install4PlotGlyph(plot, data);
		return plot;

	}

	protected DataPoint createDataPoint() {
		return new DataPoint4Funnel();
	}

	/**
	 * 清除图表中的条件属性，并根据条件属性情况重新整理图例。
	 * 
	 * @param cloneProvider
	 *            新的图表类型
	 */
	public void clearConditionAttrAndRenewLegend(Plot cloneProvider) {
		super.clearConditionAttrAndRenewLegend(cloneProvider);

		resetNullLegendAttr();
	}

	/**
	 * 该plot和其它plot是否相同
	 * 
	 * @param cp
	 *            将要比较的类
	 * @return 相同时返回true, 否则返回false
	 */
	public boolean match4GUI(Plot cp) {
		// Needs both a FunnelPlot and the superclass GUI match, while matchPlotType checks only
		// the type.
		if (cp == null) {
			return false;
		}
		return (cp instanceof FunnelPlot) && super.match4GUI(cp);
	}

	public boolean matchPlotType(Plot cp) {
		return cp instanceof FunnelPlot ;
	}

	/**
	 * 根据绑定的数据判断是否支持类目过滤。
	 */
	public boolean isSupportCategoryFilter() {
		return false;
	}

	/**
	 * 是否支持引导线
	 * 
	 * @return 如果支持引导线，则返回true，否则，默认是不支持引导线的
	 */
	public boolean isSupportLeadLine() {
		return true;
	}

	/**
	 * 是否有坐标轴
	 * 
	 * @return 漏斗图没有坐标轴, 返回false
	 */
	public boolean isHaveAxis() {
		return false;
	}

	public ChartData defaultChartData() {
		return FUNNELDATA;
	}
	
	public int[] getInteractivePaneArrayThatNotSurpport() {
		return new int[]{2};
	}
	
	/**
	 * 判断两个FunnelPlot是否相等
	 * 
	 * @param obj
	 *            传入FunnelPlot
	 * @return 两个对象相等则返回true
	 */
	public boolean equals(Object obj) {
		return obj instanceof FunnelPlot && super.equals(obj);
	}
	
	/**
	 * 克隆
	 * 
	 * @return clone
	 * @throws CloneNotSupportedException
	 *             如果克隆失败
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getPlotName() {
		return Inter.getLocText("FR-Chart-Type_Funnel");
	}

	@Override
	public String getPlotSmallIconPath() {
		// Appends the detail type to the folder, giving "com/fr/design/images/toolbar/funnel/0".
		return "com/fr/design/images/toolbar/funnel/" + FUNNEL_CHART;
	}

	@Override
	public int getDetailType() {
		return FUNNEL_CHART;
	}

	@Override
	public ChartTypeValueCollection getPlotType() {
		return ChartTypeValueCollection.FUNNEL;
	}

	@Override
	public Legend getLegend() {
	    // There is never a legend, which agrees with isSupportLegend returning false.
	    return null;
	}
	
	@Override
    public boolean isSupportDelimiter() {
        return false;
    }
	
	@Override
	 protected void createDataPointLabel(PlotGlyph plot) {
		// Each point's percent is its value divided by the same point in the previous series, and
		// series 0 is compared with itself. With the default data, FS2 gets 80/100 = 0.8 and FS3
		// gets 70/80 = 0.875. A zero previous value leaves the percent unset. The point count is
		// taken from series 0.
		if (plot.getSeriesSize() > 0) {
			for (int j = 0; j < plot.getSeries(0).getDataPointCount(); j++) {
				for (int i = 0; i < plot.getSeriesSize(); i++) {
					int preIndex = i - 1;
					if (preIndex < 0) {
						preIndex = 0;
					}
					double preValue = plot.getSeries(preIndex).getDataPoint(j).getValue();
					double curValue = plot.getSeries(i).getDataPoint(j).getValue();
					if (preValue != 0) {
						plot.getSeries(i).getDataPoint(j).setPercentValue(
								curValue / preValue);
					}
				}
			}
		}

		createDataLabel4EverySeries(plot);
	}

	@Override
	public boolean isShowAllDataPointLabel() {
		return true;
	}

	@Override
	public boolean isSupportPlotBackground() {
		return false;
	}
	
	@Override
	public boolean isSupportLegend() {
	    return false;
	}
	
	@Override
	public String getPlotID() {
		return "FineReportFunnelChart";
	}
	
	public FunctionProcessor getFunctionToRecord() {
		return ChartFunctionProcessor.FUNNEL_CHART;
	}
}
