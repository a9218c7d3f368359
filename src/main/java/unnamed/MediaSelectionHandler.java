/*
 * On a completed media selection, has PlaybackManager check stream changes while holding
 * PlaybackManager.lock; the EventSource constructor argument is ignored.
 */
package unnamed;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

class MediaSelectionHandler implements MediaSelectListener
{
	private MediaSelectionHandler()
	{
	}
	
	public void selectionComplete(MediaSelectEvent event)
	{
		synchronized(PlaybackManager.lock) {
			PlaybackManager.checkStreamChanges();
		}
	}

	MediaSelectionHandler(EventSource eventSource)
	{
		this();
	}
}
