/*
 * Contract each chart category implements: a name key, a display name and preset Chart templates,
 * plus a front-end wrapper name, a script list and an image path.
 */
package com.fr.chart.fun;

import com.fr.chart.chartattr.Chart;

public interface IndependentChartProvider {

    String XML_TAG = "IndependentChartProvider";

    String getChartName();

    String getChartUseName();

    Chart[] getChartTypes();

    /**
     * 图表前端的包裹类名字
     * <p/>
     * 参考JavaScript的使用方式变量 FineChart = FineChart || {};
     * @return 图表前端的包裹类名字
     */
    String getWrapperName();

    String[] getRequiredJS();
    
    String getChartImagePath();
}
