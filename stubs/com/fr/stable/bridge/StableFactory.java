// Stand-in for the host platform: registry of XML descriptions and marked classes.
package com.fr.stable.bridge;

import com.fr.stable.xml.XMLable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Name-keyed registries that modules fill and the host looks up. */
public class StableFactory {

    private static final Map<String, XMLable> XML_DESCRIPTIONS = new ConcurrentHashMap<String, XMLable>();
    private static final Map<String, Class<?>> MARKED_CLASSES = new ConcurrentHashMap<String, Class<?>>();

    public static void registerXMLDescription(String name, XMLable description) {
        XML_DESCRIPTIONS.put(name, description);
    }

    public static XMLable getXMLDescription(String name) {
        return XML_DESCRIPTIONS.get(name);
    }

    public static void registerMarkedClass(String name, Class<?> cls) {
        MARKED_CLASSES.put(name, cls);
    }

    public static Class<?> getMarkedClass(String name) {
        return MARKED_CLASSES.get(name);
    }
}
