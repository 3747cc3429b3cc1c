// Stand-in for the host platform: environment change notification.
package com.fr.general;

import com.fr.stable.EnvChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners told when the host's environment changes. */
public class GeneralContext {

    private static final List<EnvChangedListener> LISTENERS = new CopyOnWriteArrayList<EnvChangedListener>();

    public static void addEnvChangedListener(EnvChangedListener listener) {
        LISTENERS.add(listener);
    }

    /** Called by the host when the environment changes. */
    public static void fireEnvChangedListener() {
        for (EnvChangedListener listener : LISTENERS) {
            listener.envChanged();
        }
    }
}
