// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.media;

import java.util.EventObject;

public class UOMaskedEvent extends EventObject {
    private final int position;

    public UOMaskedEvent(Object source, int position) {
        super(source);
        this.position = position;
    }

    public int getUOMaskPosition() {
        return position;
    }
}
