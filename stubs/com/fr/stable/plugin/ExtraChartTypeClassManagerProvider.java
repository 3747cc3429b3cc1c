// Stand-in for the host platform: receiver of plug-in chart type XML.
package com.fr.stable.plugin;

import com.fr.stable.xml.XMLReadable;

/** Reads the chart types that plug-ins declare in XML. */
public interface ExtraChartTypeClassManagerProvider extends XMLReadable {
}
