package unnamed;

/**
 * Shows how a trailer's playback goes: the buffering screen while the download is behind, and the
 * menu again when the trailer ends or is stopped.
 */
public class ButtonActions implements PlaybackStateListener
{
	/**
	 * Receives the buffering and menu calls; set once in the constructor.
	 */
	private NavigationXlet xlet;

	public ButtonActions(NavigationXlet xlet)
	{
		this.xlet = xlet;
	}

	/** The download started; playback waits for it. */
	public void onPlay()
	{
		xlet.setBuffering(true);
	}

	/** The download is far enough ahead; playback starts. */
	public void onStop()
	{
		xlet.setBuffering(false);
	}

	/** The download fell behind; playback pauses. */
	public void onPause()
	{
		xlet.setBuffering(true);
	}

	/** The download caught up; playback goes on. */
	public void onResume()
	{
		xlet.setBuffering(false);
	}

	/** The trailer ended or was stopped. */
	public void onEject()
	{
		// The notice goes first, then showPage(null) brings the menu back through the player
		// handler.
		xlet.setBuffering(false);
		xlet.showPage(null);
	}
}
