// Stand-in for the host platform: writes XML tag by tag.
package com.fr.stable.xml;

import org.apache.commons.lang3.StringUtils;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/** Writes indented XML; attributes go on the tag opened last, before any child of it. */
public class XMLPrintWriter {

    private final PrintWriter out;
    private final Deque<String> tags = new ArrayDeque<String>();
    /** The last started tag is still open for attributes. */
    private boolean open;

    private XMLPrintWriter(Writer out) {
        this.out = new PrintWriter(out);
        this.out.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    }

    public static XMLPrintWriter create(Writer out) {
        return new XMLPrintWriter(out);
    }

    public XMLPrintWriter startTAG(String tag) {
        if (open) {
            out.print('>');
        }
        out.print('\n' + indent() + '<' + tag);
        tags.push(tag);
        open = true;
        return this;
    }

    /** Adds an attribute to the tag opened last; a null value is skipped. */
    public XMLPrintWriter attr(String name, String value) {
        if (!open) {
            throw new IllegalStateException("attribute " + name + " after a child of <" + tags.peek() + ">");
        }
        if (value != null) {
            out.print(' ' + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\"", "&quot;").replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;") + '"');
        }
        return this;
    }

    public XMLPrintWriter attr(String name, int value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter attr(String name, double value) {
        return attr(name, String.valueOf(value));
    }

    public XMLPrintWriter attr(String name, boolean value) {
        return attr(name, String.valueOf(value));
    }

    /** Closes the current tag, as {@code />} when it has no children. */
    public XMLPrintWriter end() {
        String tag = tags.pop();
        out.print(open ? "/>" : '\n' + indent() + "</" + tag + '>');
        open = false;
        return this;
    }

    private String indent() {
        return StringUtils.repeat("  ", tags.size());
    }

    public void flush() {
        out.flush();
    }
}
