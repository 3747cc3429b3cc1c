// Stand-in for the host platform: base of a module the host starts.
package com.fr.module;

import com.fr.general.Inter;
import com.fr.stable.fun.Service;
import com.fr.stable.web.WebletCreator;

/** A module: on start its locale files are loaded; it registers no services or weblets by default. */
public abstract class BaseModule {

    public void start() {
        for (String file : getLocaleFile()) {
            Inter.loadLocaleFile(file);
        }
    }

    public Service[] service4Register() {
        return new Service[0];
    }

    public WebletCreator[] webletCreator4Register() {
        return new WebletCreator[0];
    }

    /** Base names of the module's ResourceBundle locale files. */
    public String[] getLocaleFile() {
        return new String[0];
    }
}
