/*
 * Gives every PlaylistListener callback an empty body, for use where a listener is required but
 * playback events need no response, or as a base that overrides only some callbacks.
 */
package unnamed;

public class NoOpScreenListener implements PlaylistListener {
    public void onStarted() {}

    public void onEndOfMedia() {}

    public void onStopAtTime() {}

    public void onPlayItem(int playItem) {}

    public void onMark(int mark) {}

    public void onAudioStreamChange(int stream) {}

    public void onSubtitleChange(int stream, boolean subtitlingOn) {}

    public void onRateChange() {}

    public void onAngleChange(int angle) {}

    public void onStarting() {}

    public void onStopping() {}

    public void onDataStarved() {}

    public void onResourceWithdrawn() {}

    public void onDurationUpdate(long duration) {}
}
