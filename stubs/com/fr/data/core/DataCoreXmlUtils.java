// Stand-in for the host platform: table data persistence.
package com.fr.data.core;

import com.fr.base.TableData;
import com.fr.general.FRLogger;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/** Writes and reads a table data as a {@code <TableData class="...">} element. */
public class DataCoreXmlUtils {

    public static void writeXMLTableData(XMLPrintWriter writer, TableData td) {
        writer.startTAG("TableData").attr("class", td.getClass().getName());
        td.writeXML(writer);
        writer.end();
    }

    /** Makes the class named by the reader's element (TableData when absent) and reads it; null on failure. */
    public static TableData readXMLTableData(XMLableReader reader) {
        try {
            TableData td = (TableData) Class.forName(reader.getAttrAsString("class", TableData.class.getName()))
                    .getDeclaredConstructor().newInstance();
            reader.readXMLObject(td);
            return td;
        } catch (Exception e) {
            FRLogger.getLogger().errorWithServerLevel(e.getMessage(), e);
            return null;
        }
    }
}
