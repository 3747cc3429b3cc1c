// Stand-in for the host platform: holder of plug-in supplied classes.
package com.fr.plugin;

import com.fr.stable.fun.FunctionProcessor;

/** Holds the function processor a plug-in installs (null until the host sets one). */
public class ExtraClassManager {

    private static final ExtraClassManager INSTANCE = new ExtraClassManager();

    private FunctionProcessor functionProcessor;

    public static ExtraClassManager getInstance() {
        return INSTANCE;
    }

    public FunctionProcessor getFunctionProcessor() {
        return functionProcessor;
    }

    public void setFunctionProcessor(FunctionProcessor functionProcessor) {
        this.functionProcessor = functionProcessor;
    }
}
