// Stand-in for the Blu-ray player's BD-J API (DVB): only the members this Xlet calls.
package org.dvb.media;

import javax.media.Control;

public interface SubtitlingEventControl extends Control {
    void addSubtitleListener(SubtitleListener listener);

    void removeSubtitleListener(SubtitleListener listener);
}
