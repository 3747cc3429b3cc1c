// Stand-in for the host platform: a weblet factory a module registers.
package com.fr.stable.web;

/** Creates weblets for the host's web layer. */
public interface WebletCreator {
}
