package unnamed;

/**
 * Defines methods that listen for events relating to the playback state.
 */
public interface PlaybackStateListener {

	/**
	 * The playback state changed to PLAYING.
	 */
	public void onPlay();

	/**
	 * The playback state changed to STOPPED.
	 */
	public void onStop();

	/**
	 * The playback state changed to PAUSED.
	 */
	public void onPause();
	
	/**
	 * The playback state changed to RESUMED.
	 */
	public void onResume();

	/**
	 * The disc was ejected from the system.
	 */
	public void onEject();

}
