// Stand-in for the host platform: access to the host context.
package com.fr.base;

import com.fr.general.FRLogger;

/** Gives the host logger. */
public class FRContext {

    public static FRLogger getLogger() {
        return FRLogger.getLogger();
    }
}
