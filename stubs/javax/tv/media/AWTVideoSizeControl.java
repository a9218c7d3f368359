// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.media;

import java.awt.Dimension;

import javax.media.Control;

public interface AWTVideoSizeControl extends Control {
    Dimension getSourceVideoSize();

    boolean setSize(AWTVideoSize size);
}
