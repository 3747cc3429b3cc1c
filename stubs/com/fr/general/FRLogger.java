// Stand-in for the host platform: logging.
package com.fr.general;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The host logger, over java.util.logging. */
public class FRLogger {

    private static final FRLogger INSTANCE = new FRLogger();

    private final Logger logger = Logger.getLogger("com.fr");

    public static FRLogger getLogger() {
        return INSTANCE;
    }

    public void error(String message) {
        logger.severe(message);
    }

    public void errorWithServerLevel(String message, Throwable e) {
        logger.log(Level.SEVERE, message, e);
    }
}
