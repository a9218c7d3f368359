// Stand-in for the Blu-ray player's BD-J API (DAVIC): only the members this Xlet calls.
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/** Sent when the player takes back a resource that the media needed. */
public class ResourceWithdrawnEvent extends ControllerEvent {
    public ResourceWithdrawnEvent(Controller source) {
        super(source);
    }
}
