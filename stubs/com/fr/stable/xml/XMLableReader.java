// Stand-in for the host platform: reads XML elements into XMLReadable objects.
package com.fr.stable.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.InputStream;

/**
 * A view of one parsed DOM element, either in attribute mode (the element itself) or in child mode
 * (a child element handed to its parent's reader).
 */
public class XMLableReader {

    private final Element element;
    private final boolean childNode;

    private XMLableReader(Element element, boolean childNode) {
        this.element = element;
        this.childNode = childNode;
    }

    /** Parses the stream and returns a reader on its document element. */
    public static XMLableReader createXMLableReader(InputStream in) throws Exception {
        return new XMLableReader(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(), false);
    }

    /** Calls o.readXML once in attribute mode on this element, then once per child element in child mode. */
    public void readXMLObject(XMLReadable o) {
        o.readXML(new XMLableReader(element, false));
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                o.readXML(new XMLableReader((Element) n, true));
            }
        }
    }

    public boolean isAttr() {
        return !childNode;
    }

    public boolean isChildNode() {
        return childNode;
    }

    public String getTagName() {
        return element.getTagName();
    }

    public String getAttrAsString(String name, String defaultValue) {
        return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
    }

    public int getAttrAsInt(String name, int defaultValue) {
        String value = getAttrAsString(name, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public double getAttrAsDouble(String name, double defaultValue) {
        String value = getAttrAsString(name, null);
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public boolean getAttrAsBoolean(String name, boolean defaultValue) {
        String value = getAttrAsString(name, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
