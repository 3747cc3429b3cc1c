// Stand-in for the host platform: something that reads itself from XML.
package com.fr.stable.xml;

/** An object that reads its state from an XML element and its children. */
public interface XMLReadable {

    void readXML(XMLableReader reader);
}
