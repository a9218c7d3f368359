// Stand-in for the Blu-ray player's BD-J API (DVB): only the members this Xlet calls.
package org.dvb.media;

import java.util.EventObject;

public interface SubtitleListener {
    void subtitleStatusChanged(EventObject event);
}
