// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

/** A device of the screen; this player reserves none for the Xlet, so releasing frees nothing. */
public class HScreenDevice {
    public void releaseDevice() {
    }
}
