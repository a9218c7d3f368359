/*
 * Forwards each angle change event to PlaybackManager while holding PlaybackManager.lock; the
 * EventSource constructor argument is ignored.
 */
package unnamed;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;

class AngleListener implements AngleChangeListener {
    private AngleListener() {
    }

    public void angleChange(AngleChangeEvent event) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.forwardAngleChange(event);
        }
    }

    AngleListener(EventSource eventSource) {
        this();
    }
}
