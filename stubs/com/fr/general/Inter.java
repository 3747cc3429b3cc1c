// Stand-in for the host platform: localized texts.
package com.fr.general;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

/** Looks texts up in the locale files loaded so far. */
public class Inter {

    private static final List<ResourceBundle> BUNDLES = new CopyOnWriteArrayList<ResourceBundle>();

    /** The text for the key from the first loaded bundle holding it, else the key itself. */
    public static String getLocText(String key) {
        for (ResourceBundle bundle : BUNDLES) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        return key;
    }

    /** Loads a ResourceBundle by base name, such as "com/fr/chart/locale/chart". */
    public static void loadLocaleFile(String baseName) {
        BUNDLES.add(ResourceBundle.getBundle(baseName, Locale.ENGLISH));
    }
}
