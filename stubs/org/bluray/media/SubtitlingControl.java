// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.media;

import org.davic.media.SubtitlingLanguageControl;
import org.dvb.media.SubtitlingEventControl;

public interface SubtitlingControl extends SubtitlingLanguageControl, SubtitlingEventControl {
    int getCurrentStreamNumber();
}
