// Stand-in for the host platform: a web service a module registers.
package com.fr.stable.fun;

/** A web service registered by a module. */
public interface Service {
}
