/*
 * Forwards each media controller event to PlaybackManager while holding PlaybackManager.lock,
 * serializing it with other holders of that lock.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

class MediaEventRelay implements ControllerListener
{
    private MediaEventRelay() { }

    public void controllerUpdate(ControllerEvent event)
    {
        synchronized(PlaybackManager.lock)
        {
            PlaybackManager.forwardControllerEvent(event);
        }
    }

    MediaEventRelay(EventSource eventSource)
    {
        this();
    }
}
