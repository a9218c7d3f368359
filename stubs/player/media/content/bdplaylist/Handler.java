// Stand-in for the Blu-ray player: the JMF player of disc playlists, found by JMF's Manager under
// the "player" content prefix. It renders no video; it keeps the playlist's clock, sends the JMF
// events of each state change and ends the playlist when its duration has run. Durations come
// from the disc's BDMV/PLAYLIST/playlists.properties (playlist id = seconds).
package player.media.content.bdplaylist;

import java.awt.Component;
import java.awt.Dimension;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.media.Clock;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DeallocateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleTimeBaseException;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;

import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.dvb.media.SubtitleListener;

public class Handler implements Player {
    private static final Pattern PLAYLIST = Pattern.compile("PLAYLIST:(\\d+)");

    private final List<ControllerListener> listeners = new ArrayList<ControllerListener>();
    private final LinkedList<ControllerEvent> events = new LinkedList<ControllerEvent>();
    private final Control[] controls = { new Playback(), new PlayListChange(), new Subtitling(), new Angle(),
            new PrimaryAudio(), new VideoSize(), new UOMask() };
    private final Thread worker = new Thread(this::run, "bd playlist player");

    private int state = Unrealized;
    private boolean closed;
    private int playList = -1;
    private long durationNanos = Long.MAX_VALUE;
    private long stopNanos = Long.MAX_VALUE;
    private float rate = 1f;
    /** The media time at startedAt, a System.nanoTime() reading while started. */
    private long mediaNanos;
    private long startedAt;

    public void setSource(DataSource source) {
        Matcher playListId = PLAYLIST.matcher(source.getLocator().toString());
        if (playListId.find()) {
            selectPlayList(Integer.parseInt(playListId.group(1)));
        }
        worker.start();
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return state;
    }

    /**
     * The state changes before this returns, unlike JMF, where realize is asynchronous; the event
     * still comes later from the worker thread.
     */
    public synchronized void realize() {
        if (state == Unrealized) {
            state = Realized;
            post(new RealizeCompleteEvent(this, Unrealized, Realized, Realized));
        }
    }

    public synchronized void prefetch() {
        realize();
        if (state == Realized) {
            state = Prefetched;
            post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
        }
    }

    public synchronized void start() {
        prefetch();
        if (state == Prefetched) {
            state = Started;
            startedAt = System.nanoTime();
            post(new StartEvent(this, Prefetched, Started, Started, getMediaTime(), getMediaTime()));
        }
    }

    public synchronized void stop() {
        if (state == Started) {
            mediaNanos = getMediaNanoseconds();
            state = Prefetched;
            post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
        }
    }

    /**
     * Does nothing while Started, where a JMF controller throws ClockStartedError.
     */
    public synchronized void deallocate() {
        if (state == Prefetched) {
            state = Realized;
            post(new DeallocateEvent(this, Prefetched, Realized, Realized, getMediaTime()));
        }
    }

    /** Ends the player's thread once the close event is delivered. */
    public synchronized void close() {
        stop();
        post(new ControllerClosedEvent(this));
        closed = true;
    }

    public synchronized long getMediaNanoseconds() {
        if (state != Started) {
            return mediaNanos;
        }
        return mediaNanos + (long) ((System.nanoTime() - startedAt) * rate);
    }

    public Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    public synchronized void setMediaTime(Time time) {
        mediaNanos = time.getNanoseconds();
        startedAt = System.nanoTime();
        post(new MediaTimeSetEvent(this, time));
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized float setRate(float newRate) {
        mediaNanos = getMediaNanoseconds();
        startedAt = System.nanoTime();
        rate = newRate;
        post(new RateChangeEvent(this, newRate));
        return rate;
    }

    /**
     * Posts no StopTimeChangeEvent and never throws StopTimeSetError, unlike a JMF clock.
     */
    public synchronized void setStopTime(Time time) {
        stopNanos = (time == Clock.RESET) ? Long.MAX_VALUE : time.getNanoseconds();
        notifyAll();
    }

    public synchronized Time getStopTime() {
        return stopNanos == Long.MAX_VALUE ? Clock.RESET : new Time(stopNanos);
    }

    public synchronized Time getDuration() {
        return durationNanos == Long.MAX_VALUE ? DURATION_UNKNOWN : new Time(durationNanos);
    }

    public Control[] getControls() {
        return controls.clone();
    }

    public Control getControl(String type) {
        for (Control control : controls) {
            try {
                if (Class.forName(type).isInstance(control)) {
                    return control;
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    public synchronized void addControllerListener(ControllerListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeControllerListener(ControllerListener listener) {
        listeners.remove(listener);
    }

    public Component getVisualComponent() {
        return null;
    }

    public GainControl getGainControl() {
        return null;
    }

    public Component getControlPanelComponent() {
        return null;
    }

    public void addController(Controller controller) throws IncompatibleTimeBaseException {
        throw new IncompatibleTimeBaseException();
    }

    public void removeController(Controller controller) {
    }

    public Time getStartLatency() {
        return new Time(0L);
    }

    public void setTimeBase(TimeBase timeBase) throws IncompatibleTimeBaseException {
        throw new IncompatibleTimeBaseException();
    }

    /**
     * The at time is ignored and playback starts at once; JMF waits until the time base reaches
     * it.
     */
    public void syncStart(Time at) {
        start();
    }

    public Time getSyncTime() {
        return getMediaTime();
    }

    /**
     * Null here, while a JMF clock reports its time base.
     */
    public TimeBase getTimeBase() {
        return null;
    }

    /**
     * Returns the time unchanged, with no mapping and no ClockStoppedException when stopped,
     * unlike JMF.
     */
    public Time mapToTimeBase(Time time) {
        return time;
    }

    /**
     * Switches to the playlist from its start at normal speed, and keeps playing if the player was
     * started.
     */
    private synchronized void selectPlayList(int id) {
        playList = id;
        durationNanos = Long.MAX_VALUE;
        Properties durations = new Properties();
        try (FileInputStream in = new FileInputStream(System.getProperty("bluray.vfs.root") + "/BDMV/PLAYLIST/playlists.properties")) {
            durations.load(in);
            durationNanos = (long) (Double.parseDouble(durations.getProperty(String.valueOf(id))) * 1e9);
        } catch (Exception e) {
            // a playlist without a known duration plays until it is stopped
        }
        mediaNanos = 0;
        rate = 1f;
        startedAt = System.nanoTime();
        notifyAll();
    }

    private synchronized void post(ControllerEvent event) {
        events.add(event);
        notifyAll();
    }

    /**
     * Delivers the events in order, outside the player's lock, and ends the playlist when its
     * duration or its stop time is reached.
     */
    private void run() {
        while (true) {
            ControllerEvent event;
            ControllerListener[] receivers;
            synchronized (this) {
                while (events.isEmpty() && !closed) {
                    long end = Math.min(durationNanos, stopNanos);
                    if (state == Started && rate > 0 && getMediaNanoseconds() >= end) {
                        mediaNanos = end;
                        state = Prefetched;
                        post(end == stopNanos ? new StopAtTimeEvent(this, Started, Prefetched, Prefetched, getMediaTime())
                                : new EndOfMediaEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
                    } else {
                        long waitNanos = (state == Started && rate > 0 && end != Long.MAX_VALUE)
                                ? (long) ((end - getMediaNanoseconds()) / rate) : 0;
                        try {
                            wait(waitNanos > 0 ? Math.max(1, waitNanos / 1000000) : 0);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                if (events.isEmpty()) {
                    return;
                }
                event = events.removeFirst();
                receivers = listeners.toArray(new ControllerListener[0]);
            }
            for (ControllerListener receiver : receivers) {
                receiver.controllerUpdate(event);
            }
        }
    }

    private abstract static class StandInControl implements Control {
        public Component getControlComponent() {
            return null;
        }
    }

    private static class Playback extends StandInControl implements PlaybackControl {
        /**
         * Listeners are dropped, so no mark or play item events arrive here, unlike a player.
         */
        public void addPlaybackControlListener(PlaybackListener listener) {
        }

        public void removePlaybackControlListener(PlaybackListener listener) {
        }
    }

    private class PlayListChange extends StandInControl implements PlayListChangeControl {
        public void selectPlayList(BDLocator locator) {
            Handler.this.selectPlayList(locator.getPlayListId());
        }

        public BDLocator getCurrentPlayList() {
            synchronized (Handler.this) {
                return new BDLocator(null, -1, playList);
            }
        }
    }

    /** The subtitle stream is PSR 2; this player shows no subtitles. */
    private static class Subtitling extends StandInControl implements SubtitlingControl {
        public int getCurrentStreamNumber() {
            return RegisterAccess.getInstance().getPSR(2);
        }

        public boolean isSubtitlingOn() {
            return false;
        }

        public void addSubtitleListener(SubtitleListener listener) {
        }

        public void removeSubtitleListener(SubtitleListener listener) {
        }
    }

    private static class Angle extends StandInControl implements AngleControl {
        public void addAngleChangeListener(AngleChangeListener listener) {
        }

        public void removeAngleChangeListener(AngleChangeListener listener) {
        }
    }

    /** The primary audio stream is PSR 1. */
    private static class PrimaryAudio extends StandInControl implements PrimaryAudioControl {
        public int getCurrentStreamNumber() {
            return RegisterAccess.getInstance().getPSR(1);
        }
    }

    private static class VideoSize extends StandInControl implements AWTVideoSizeControl {
        public Dimension getSourceVideoSize() {
            return new Dimension(1920, 1080);
        }

        /**
         * Accepts any size and changes nothing, as no video is rendered.
         */
        public boolean setSize(AWTVideoSize size) {
            return true;
        }
    }

    /** No user operation is masked on this disc's playlists. */
    private static class UOMask extends StandInControl implements UOMaskTableControl {
        public void addUOMaskTableEventListener(UOMaskTableListener listener) {
        }

        public void removeUOMaskTableEventListener(UOMaskTableListener listener) {
        }

        public boolean[] getMaskedUOTable() {
            return new boolean[64];
        }
    }
}
