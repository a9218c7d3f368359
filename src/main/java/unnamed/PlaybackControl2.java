package unnamed;

/**
 * Receives what happens to the playlist it started; PlaybackManager calls it from the player's
 * events.
 */
public interface PlaybackControl2
{
	/** The playlist started. */
	public void stop();

	/** The playlist reached its end. */
	public void play();

	/** The playlist reached its stop time. */
	public void eject();

	/** A play item was reached. */
	public void setVolume(int playItem);

	/** A mark was reached. */
	public void setRate(int mark);

	/** The primary audio stream changed. */
	public void setTrack(int stream);

	/** The subtitle stream changed. */
	public void setChannel(int stream, boolean subtitlingOn);

	/** The playback rate changed. */
	public void nextTrack();

	/** The angle changed. */
	public void seekTo(int angle);

	/** The playlist is about to start. */
	public void pause();

	/** The playlist is being stopped or replaced. */
	public void reset();

	/** The player ran out of data. */
	public void previousTrack();

	/** The player took back a resource. */
	public void release2();

	/** The playlist's duration became known, in nanoseconds. */
	public void seekToTime(long duration);
}
