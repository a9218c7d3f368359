/*
 * Passes Blu-ray mark and play-item events to PlaybackManager, each while holding
 * PlaybackManager.lock, so forwarding never overlaps other code synchronized on that lock.
 */
package unnamed;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

class PlaybackEventListener
    implements PlaybackListener
{

    private PlaybackEventListener()
    {
    }

    public void markReached(PlaybackMarkEvent playbackmarkevent)
    {
        synchronized(PlaybackManager.lock)
        {
            PlaybackManager.forwardMarkEvent(playbackmarkevent);
        }
    }

    public void playItemReached(PlaybackPlayItemEvent playbackplayitemevent)
    {
        synchronized(PlaybackManager.lock)
        {
            PlaybackManager.forwardPlayItemEvent(playbackplayitemevent);
        }
    }

    /**
     * Takes an EventSource but keeps nothing from it; only this package can build one.
     */
    PlaybackEventListener(EventSource eventsource)
    {
        this();
    }
}
