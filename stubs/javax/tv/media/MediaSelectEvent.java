// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.media;

import java.util.EventObject;

public class MediaSelectEvent extends EventObject {
    public MediaSelectEvent(Object source) {
        super(source);
    }
}
