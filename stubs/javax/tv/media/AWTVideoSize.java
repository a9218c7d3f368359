// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.media;

import java.awt.Rectangle;

public class AWTVideoSize {
    private final Rectangle source;
    private final Rectangle destination;

    public AWTVideoSize(Rectangle source, Rectangle destination) {
        this.source = source;
        this.destination = destination;
    }
}
