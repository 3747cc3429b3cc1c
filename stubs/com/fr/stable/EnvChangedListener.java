// Stand-in for the host platform: listener for environment changes.
package com.fr.stable;

/** Told when the host's environment changes. */
public interface EnvChangedListener {

    void envChanged();
}
