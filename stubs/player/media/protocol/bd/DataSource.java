// Stand-in for the Blu-ray player: the source of a bd:// locator, which JMF's Manager finds under
// the "player" protocol prefix. Its content is a disc playlist, played by
// player.media.content.bdplaylist.Handler.
package player.media.protocol.bd;

import javax.media.Time;

public class DataSource extends javax.media.protocol.DataSource {
    public String getContentType() {
        return "bdplaylist";
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public void start() {
    }

    public void stop() {
    }

    public Object getControl(String type) {
        return null;
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Time getDuration() {
        return DURATION_UNKNOWN;
    }
}
