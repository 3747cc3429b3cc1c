// Stand-in for the host platform: something that reads and writes itself as XML.
package com.fr.stable.xml;

/** An object persisted as XML that can also be cloned. */
public interface XMLable extends XMLReadable, Cloneable {

    void writeXML(XMLPrintWriter writer);

    Object clone() throws CloneNotSupportedException;
}
