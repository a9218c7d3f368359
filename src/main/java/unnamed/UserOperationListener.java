/*
 * Hands both user-operation mask events, table changes and masked operations, to PlaybackManager
 * while holding PlaybackManager.lock, serializing them with other code on that lock. The
 * EventSource argument is ignored.
 */
package unnamed;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;

class UserOperationListener implements UOMaskTableListener
{
	private UserOperationListener()
	{
	}
	
	public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event)
	{
		synchronized(PlaybackManager.lock) {
			PlaybackManager.forwardUOMaskChanged(event);
		}
	}
	
	public void receiveUOMaskedEvent(UOMaskedEvent event)
	{
		synchronized(PlaybackManager.lock) {
			PlaybackManager.forwardUOMasked(event);
		}
	}

	UserOperationListener(EventSource eventSource)
	{
		this();
	}
}
