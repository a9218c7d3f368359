/*
 * Answers subtitle status events by rechecking playback streams under PlaybackManager.lock; the
 * EventSource argument is not kept.
 */
package unnamed;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

class SubtitleHandler implements SubtitleListener
{
	private SubtitleHandler()
	{
	}
	
	public void subtitleStatusChanged(EventObject arg0)
	{
		synchronized (PlaybackManager.lock)
		{
			PlaybackManager.checkStreamChanges();
		}
	}

	SubtitleHandler(EventSource eventSource)
	{
		this();
	}
}
