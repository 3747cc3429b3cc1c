// Stand-in for the host platform: records which functions are used.
package com.fr.stable.fun;

/** Records the use of a function, itself named by a FunctionProcessor. */
public interface FunctionProcessor {

    void recordFunction(FunctionProcessor processor);
}
