package unnamed;

/**
 * Playback control where every call does nothing.
 */
public class NoOpScreenListener implements PlaybackControl2 {
    public void stop() {}

    public void play() {}

    public void eject() {}

    public void setVolume(int volume) {}

    public void setRate(int rate) {}

    public void setTrack(int track) {}

    public void setChannel(int index, boolean setToDefault) {}

    public void nextTrack() {}

    public void seekTo(int time) {}

    public void pause() {}

    public void reset() {}

    public void previousTrack() {}

    public void release2() {}

    public void seekToTime(long time) {}
}
