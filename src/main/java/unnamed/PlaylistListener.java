package unnamed;

/**
 * Receives what happens to the playlist it started; PlaybackManager calls it from the player's
 * events.
 */
public interface PlaylistListener
{
	/** The playlist started. */
	public void onStarted();

	/** The playlist reached its end. */
	public void onEndOfMedia();

	/** The playlist reached its stop time. */
	public void onStopAtTime();

	/** A play item was reached. */
	public void onPlayItem(int playItem);

	/** A mark was reached. */
	public void onMark(int mark);

	/** The primary audio stream changed. */
	public void onAudioStreamChange(int stream);

	/** The subtitle stream changed. */
	public void onSubtitleChange(int stream, boolean subtitlingOn);

	/** The playback rate changed. */
	public void onRateChange();

	/** The angle changed. */
	public void onAngleChange(int angle);

	/** The playlist is about to start. */
	public void onStarting();

	/** The playlist is being stopped or replaced. */
	public void onStopping();

	/** The player ran out of data. */
	public void onDataStarved();

	/** The player took back a resource. */
	public void onResourceWithdrawn();

	/** The playlist's duration became known, in nanoseconds. */
	public void onDurationUpdate(long duration);
}
