/*
 * Wraps one Blu-ray JMF Player in static state. startPlayback creates and prefetches the player on
 * first use, then switches playlists on it through PlayListChangeControl and starts it. Controller
 * and Blu-ray events arrive through the package-level forward methods and release the blocking
 * prefetch and stop waits that share lock. They reach the current PlaylistListener only when the
 * stored playlist id matches the one the player reports. Stream register values sampled at start
 * are cached for later change checks. initialize must run before any playback, and shutdown tears
 * the player down.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.rmi.NotBoundException;

import javax.media.Clock;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataStarvedEvent;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectListener;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.bluray.net.BDLocator;
import org.davic.media.ResourceWithdrawnEvent;
import org.davic.media.SubtitlingLanguageControl;
import org.dvb.io.ixc.IxcRegistry;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

public class PlaybackManager {

    /**
     * Monitor for the prefetch and stop waits. It is public so that other classes can serialize
     * their work with those handlers.
     */
    public static final Object lock = new Object();
    private static Player player;
    private static SubtitlingControl subtitlingControl;
    private static PlaybackControl playbackControl;
    private static PlayListChangeControl playListChangeControl;
    private static AudioControl audioControl;
    /**
     * Playlist requested by the last startPlayback; -1 before a player exists and after
     * detachPlayer.
     */
    private static int playListId;
    private static PlaylistListener eventListener;
    private static PlaybackListener playbackListener;
    /**
     * Set by startPlayback and consumed by applyPendingPlayback, which resets them. A value of -1
     * for either time means no seek or no stop time.
     */
    private static BDLocator pendingLocator;
    private static long pendingMediaTime;
    private static long pendingStopTime;
    private static ControllerListener controllerListener;
    private static AngleControl angleControl;
    private static AWTVideoSizeControl videoSizeControl;
    private static PiPControl pipControl;
    private static SecondaryAudioControl secondaryAudioControl;
    private static SecondaryGainControl secondaryGainControl;
    private static PrimaryGainControl primaryGainControl;
    private static AsynchronousPiPControl asyncPipControl;
    private static AngleChangeListener angleChangeListener;
    private static SubtitleListener subtitleListener;
    private static MediaSelectControl mediaSelectControl;
    private static MediaSelectListener mediaSelectListener;
    private static UOMaskTableControl uoMaskTableControl;
    private static UOMaskTableListener uoMaskTableListener;
    /**
     * Completion flags written by the event handlers under lock and polled by the waiting loops.
     */
    private static boolean prefetchDone;
    private static boolean stopDone;
    /**
     * Values sampled when playback starts. A value of -1 or null means not yet sampled, which
     * keeps notifyStreamChanges silent.
     */
    private static int cachedStreamPrimary;
    private static int cachedStreamSecondary;
    private static boolean[] cachedUOMask;
    private static XletContext xletContext;
    private static AppCallback callback;
    private static MediaPlayerFactory playerFactory;
    /**
     * Set at end of media and cleared at the next start; while it is set, fireStopping sends
     * nothing.
     */
    private static boolean endOfMedia;
    /**
     * Held by shutdown around detachPlayer.
     */
    private static final Object stateLock;

    static {
        prefetchDone = false;
        stopDone = false;
        cachedStreamPrimary = -1;
        cachedStreamSecondary = -1;
        cachedUOMask = null;
        stateLock = new Object();
    }

    public static void initialize(MediaPlayerFactory factory, XletContext context, AppCallback appCallback) {
        // The factory stored here is used by loadLocator, so this call must come before any
        // playback.
        playListId = -1;
        xletContext = context;
        callback = appCallback;
        playerFactory = factory;
        bindTitleChangeHandler();
    }

    private static void bindTitleChangeHandler() {
        try {
            // Registers a NoOpListener with IXC under the name TitleChangeHandler. A failure is
            // printed and initialize carries on.
            IxcRegistry.bind(xletContext, "TitleChangeHandler", new NoOpListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unbindTitleChangeHandler() {
        try {
            // Only NotBoundException is caught here.
            IxcRegistry.unbind(xletContext, "TitleChangeHandler");
        } catch (NotBoundException e) {
            e.printStackTrace();
        }
    }

    private static void loadLocator(BDLocator locator) {
        try {
            // The player is created once; later playlists reuse it through selectPlayList in
            // applyPendingPlayback.
            if (player != null) {
                return;
            }
            // The MediaLocator is built from the BDLocator's string form. Any failure is swallowed
            // and leaves player null.
            MediaLocator mediaLocator = new MediaLocator(locator.toString());
            Player newPlayer = playerFactory.createPlayer(mediaLocator);
            attachPlayer(newPlayer, locator.getPlayListId());
        } catch (Exception e) {
        }
    }


    private static void attachPlayer(Player newPlayer, int newPlayListId) {
        player = newPlayer;
        playListId = newPlayListId;
        // Listeners are created before attachControls because it registers them on the controls.
        // The controller listener is added before prefetch, so the completion event can end the
        // wait.
        controllerListener = new MediaEventRelay(null);
        playbackListener = new PlaybackEventListener(null);
        angleChangeListener = new AngleListener(null);
        subtitleListener = new SubtitleHandler(null);
        mediaSelectListener = new MediaSelectionHandler(null);
        uoMaskTableListener = new UserOperationListener(null);
        attachControls();
        player.addControllerListener(controllerListener);
        prefetchPlayer();
    }

    /**
     * Blocks the caller until prefetch completes or fails. The flag is cleared before prefetch()
     * so a completion event from an earlier prefetch cannot end this wait. If the player is already
     * Prefetched after the call, no wait is made.
     */
    private static void prefetchPlayer() {
        prefetchDone = false;
        player.prefetch();
        // A completion that arrives after the state check but before the lock is taken sets the
        // flag first, so the loop exits without waiting.
        if (player.getState() == Controller.Prefetched) {
            return;
        }
        // block until the PrefetchCompleteEvent arrives
        synchronized (lock) {
            while (!prefetchDone) {
                try {
                    lock.wait();
                } catch (Exception e) {
                    // An interrupt is printed and the wait resumes; only the flag ends the loop.
                    e.printStackTrace();
                }
            }
        }
    }

    public static void shutdown() {
        synchronized (stateLock) {
            // false means no onStopping is sent on shutdown.
            detachPlayer(false);
        }
        unbindTitleChangeHandler();
        eventListener = null;
        callback = null;
    }

    private static void detachPlayer(boolean notifyStopping) {
        if (player == null) {
            return;
        }
        if (notifyStopping) {
            synchronized (lock) {
                fireStopping();
            }
        }

        // Listeners are removed before stop, so the controller events from stopping and
        // deallocating are not dispatched. The player is then closed through the factory that made
        // it.
        if (mediaSelectControl != null) {
            mediaSelectControl.removeMediaSelectListener(mediaSelectListener);
        }
        if (uoMaskTableControl != null) {
            uoMaskTableControl.removeUOMaskTableEventListener(uoMaskTableListener);
        }
        ((SubtitlingEventControl) subtitlingControl).removeSubtitleListener(subtitleListener);
        angleControl.removeAngleChangeListener(angleChangeListener);
        playbackControl.removePlaybackControlListener(playbackListener);
        player.removeControllerListener(controllerListener);
        player.stop();
        player.deallocate();
        playerFactory.closePlayer(player);
        // Clearing these makes getCurrentPlayListId fall back to -1 and getPlayerState to
        // Unrealized, and the next startPlayback creates a new player.
        player = null;
        playListChangeControl = null;
        playListId = -1;
        eventListener = null;
    }

    public static void play() {
        if (eventListener != null) {
            // Requires an existing player. The listener hears onStarting before start is
            // requested.
            eventListener.onStarting();
        }
        player.start();
    }

    public static void stop() {
        PlaybackManager.log("Stop");
        if (player != null) {
            // Unlike stopAndWait, this call does not block until the StopEvent arrives.
            fireStopping();
            player.stop();
            System.out.println("stop returned " + getPlayerState());
        }
    }

    /**
     * Suppressed after end of media so the listener does not get onStopping a second time for a
     * stream that already finished.
     */
    private static void fireStopping() {
        System.out.println("firing onStopping getState " + getPlayerState());
        if (endOfMedia) {
            return;
        }
        if (eventListener != null) {
            eventListener.onStopping();
        }
    }

    public static int getPlayerState() {
        if (player == null) {
            // Reporting Unrealized lets callers poll before a player exists without ever seeing a
            // started state.
            return Controller.Unrealized;
        }
        return player.getState();
    }

    public static long getMediaTime() {
        try {
            if (player == null) {
                return 0;
            }
            // Nanoseconds; 0 when there is no player or on any error.
            return player.getMediaNanoseconds();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setMediaTime(long time) {
        try {
            // time is in nanoseconds, as the JMF Time(long) constructor expects.
            player.setMediaTime(new Time(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getSubtitleStream() {
        return subtitlingControl.getCurrentStreamNumber();
    }

    public static boolean isSubtitlingOn() {
        return ((SubtitlingLanguageControl) subtitlingControl).isSubtitlingOn();
    }

    public static int getAudioStream() {
        return audioControl.getCurrentStreamNumber();
    }

    /**
     * Pausing and resuming are rate changes to 0 and 1. ClipPreloader recognises a paused player
     * by getRate returning 0.
     */
    public static void pause() {
        setRate(0);
    }

    public static void resume() {
        setRate(1);
    }

    public static void setRate(float rate) {
        try {
            // Errors, including a missing player, are printed rather than thrown.
            player.setRate(rate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getRate() {
        try {
            if (player == null) {
                // Returning 1 with no player or on error means a test for rate 0 treats an absent
                // player as running.
                return 1;
            }
            return player.getRate();
        } catch (Exception e) {
            return 1;
        }
    }

    public static void playTitle(int playListId, int playItemId, PlaylistListener listener) {
        // No mark, start time or stop time is passed, so playback begins at playItemId with the
        // stop time reset.
        startPlayback(playListId, -1, playItemId, -1, -1, listener);
    }

    public static int getPlayListId() {
        return playListId;
    }

    public static void setVideoRectangle(int x, int y, int scale) {
        // Output keeps the source aspect ratio, shrunk by an integer factor. For example,
        // 1920x1080 with scale 2 gives 960x540 at (x, y). scale must be nonzero.
        Dimension sourceVideoSize = videoSizeControl.getSourceVideoSize();
        Rectangle sourceRect = new Rectangle(0, 0, sourceVideoSize.width, sourceVideoSize.height);
        int width = sourceVideoSize.width / scale;
        int height = sourceVideoSize.height / scale;
        Rectangle destRect = new Rectangle(x, y, width, height);
        AWTVideoSize size = new AWTVideoSize(sourceRect, destRect);
        videoSizeControl.setSize(size);
    }

    /**
     * Order matters: the player must exist before its state is read, the new listener is stored
     * before applyPendingPlayback fires onStarting on it, and a running player is stopped before the
     * playlist is switched. -1 for mark, start or stop time means unset.
     */
    private static void startPlayback(int playListId, int markId, int playItemId, long startTime, long stopTime, PlaylistListener listener) {
        try {
            // Read before loadLocator, which may create the player, so the first call skips
            // stopAndWait.
            boolean wasPlaying = (player != null);
            pendingLocator = new BDLocator(null, -1, playListId, markId, playItemId, null);
            loadLocator(pendingLocator);

            // Cached values are dropped so notifyStreamChanges stays quiet until onStarted samples
            // the new playlist.
            cachedStreamPrimary = -1;
            cachedStreamSecondary = -1;
            cachedUOMask = null;

            if (eventListener != null) {
                // The outgoing listener hears onStopping only if the player was running, and
                // before it is replaced.
                int playerState = player.getState();
                if (playerState == Player.Started) {
                    eventListener.onStopping();
                }
            }

            // The stored id moves to the new playlist before the stop. Events still tagged with
            // the old playlist then fail the id checks and are ignored.
            PlaybackManager.playListId = playListId;
            eventListener = listener;
            pendingMediaTime = startTime;
            pendingStopTime = stopTime;

            if (wasPlaying) {
                stopAndWait();
            }

            applyPendingPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void stopAndWait() {
        // Same pattern as prefetchPlayer: clear the flag, stop, return if already stopped,
        // otherwise wait on lock until onStopped sets the flag.
        stopDone = false;
        PlaybackManager.log("Stopping");
        player.stop();
        if (player.getState() != Player.Started) {
            PlaybackManager.log("Stopped");
            return;
        }
        // block until the StopEvent arrives
        synchronized (lock) {
            while (!stopDone) {
                try {
                    PlaybackManager.log("Waiting");
                    lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void attachControls() {
        // Each control fills the field of the first matching branch in the else-if chain, so
        // branch order decides where a control goes.
        Control[] controls = player.getControls();
        for (int i = 0; i < controls.length; ++i) {
            if (controls[i] instanceof SubtitlingControl) {
                subtitlingControl = (SubtitlingControl) controls[i];
                ((SubtitlingEventControl) subtitlingControl).addSubtitleListener(subtitleListener);
            } else if (controls[i] instanceof PlaybackControl) {
                playbackControl = (PlaybackControl) controls[i];
                playbackControl.addPlaybackControlListener(playbackListener);
            } else if (controls[i] instanceof PlayListChangeControl) {
                playListChangeControl = (PlayListChangeControl) controls[i];
            } else if (controls[i] instanceof PrimaryAudioControl) {
                audioControl = (AudioControl) controls[i];
            } else if (controls[i] instanceof SecondaryAudioControl) {
                secondaryAudioControl = (SecondaryAudioControl) controls[i];
            } else if (controls[i] instanceof AudioControl) {
                // A generic AudioControl is kept only when no primary one has been stored yet.
                if (audioControl == null) {
                    audioControl = (AudioControl) controls[i];
                }
            } else if (controls[i] instanceof AngleControl) {
                angleControl = (AngleControl) controls[i];
                angleControl.addAngleChangeListener(angleChangeListener);
            } else if (controls[i] instanceof AWTVideoSizeControl) {
                videoSizeControl = (AWTVideoSizeControl) controls[i];
            } else if (controls[i] instanceof PiPControl && !(controls[i] instanceof AsynchronousPiPControl)) {
                pipControl = (PiPControl) controls[i];
            } else if (controls[i] instanceof PrimaryGainControl) {
                primaryGainControl = (PrimaryGainControl) controls[i];
            } else if (controls[i] instanceof SecondaryGainControl) {
                secondaryGainControl = (SecondaryGainControl) controls[i];
            } else if (controls[i] instanceof AsynchronousPiPControl) {
                asyncPipControl = (AsynchronousPiPControl) controls[i];
            } else if (controls[i] instanceof MediaSelectControl) {
                mediaSelectControl = (MediaSelectControl) controls[i];
                mediaSelectControl.addMediaSelectListener(mediaSelectListener);
            } else if (controls[i] instanceof UOMaskTableControl) {
                uoMaskTableControl = (UOMaskTableControl) controls[i];
                uoMaskTableControl.addUOMaskTableEventListener(uoMaskTableListener);
            }
        }
    }

    static void forwardControllerEvent(ControllerEvent event) {
        // Entry point used by the controller-event relay.
        dispatchControllerEvent(event);
    }

    private static void dispatchControllerEvent(ControllerEvent event) {
        // EndOfMediaEvent, StopAtTimeEvent and DataStarvedEvent are JMF StopEvent subclasses. They
        // are tested first and never set stopDone, so only other stop events release stopAndWait.
        if (event instanceof StartEvent) {
            onStarted();
        } else if (event instanceof EndOfMediaEvent) {
            onEndOfMedia();
        } else if (event instanceof StopAtTimeEvent) {
            onStopAtTime();
        } else if (event instanceof DataStarvedEvent) {
            onDataStarved();
        } else if (event instanceof StopEvent) {
            onStopped(event);
        } else if (event instanceof PrefetchCompleteEvent || event instanceof ControllerErrorEvent) {
            onPrefetchComplete();
        } else if (event instanceof RateChangeEvent) {
            onRateChange();
        } else if (event instanceof ResourceWithdrawnEvent) {
            onResourceWithdrawn();
        } else if (event instanceof DurationUpdateEvent) {
            onDurationUpdate((DurationUpdateEvent) event);
        }
    }

    private static void onDurationUpdate(DurationUpdateEvent event) {
        // Events for a playlist other than the one the player reports are ignored. The duration is
        // passed on in nanoseconds.
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onDurationUpdate(event.getDuration().getNanoseconds());
        }
    }

    private static void onResourceWithdrawn() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onResourceWithdrawn();
        }
    }

    private static void onDataStarved() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onDataStarved();
        }
    }

    private static void onAngleChange(AngleChangeEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onAngleChange(event.getAngle());
        }
    }

    static void checkStreamChanges() {
        notifyStreamChanges();
    }

    // compares the cached stream register values with the current ones and reports changes
    private static void notifyStreamChanges() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener == null) {
            return;
        }
        // Nothing is reported until onStarted has sampled both registers.
        if (cachedStreamPrimary == -1 || cachedStreamSecondary == -1) {
            return;
        }
        int primaryId = getPrimaryStreamId();
        // For example, with a cached value of 1 and the register now at 2, the listener gets the
        // audio control's stream number and the cache becomes 2, so each change is reported once.
        if (cachedStreamPrimary != primaryId) {
            eventListener.onAudioStreamChange(getAudioStream());
            cachedStreamPrimary = primaryId;
        }
        int secondaryId = getSecondaryStreamId();
        if (secondaryId != cachedStreamSecondary) {
            // A change in the second register is reported as a subtitle change, with the
            // subtitling control's stream and on/off state.
            eventListener.onSubtitleChange(getSubtitleStream(), isSubtitlingOn());
            cachedStreamSecondary = secondaryId;
        }
    }

    private static void onStopped(ControllerEvent event) {
        // There is no playlist check here, so any stop event releases a pending stopAndWait.
        PlaybackManager.log(String.valueOf(event));
        synchronized (lock) {
            stopDone = true;
            PlaybackManager.log("Notify stopped");
            lock.notifyAll();
        }
    }

    private static void onStopAtTime() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onStopAtTime();
        }
    }

    private static void onRateChange() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onRateChange();
        }
    }

    private static void onPrefetchComplete() {
        synchronized (lock) {
            prefetchDone = true;
            lock.notifyAll();
        }
    }

    private static void onPlayItem(PlaybackPlayItemEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onPlayItem(event.getPlayItem());
        }
    }

    static void forwardPlayItemEvent(PlaybackPlayItemEvent event) {
        onPlayItem(event);
    }

    private static void onMark(PlaybackMarkEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onMark(event.getMark());
        }
    }

    static void forwardUOMaskChanged(UOMaskTableChangedEvent event) {
        onUOMaskChanged(event);
    }

    private static void onUOMaskChanged(UOMaskTableChangedEvent event) {
        // Only the cached table is refreshed; no listener is told.
        if (uoMaskTableControl != null) {
            cachedUOMask = getMaskedUOTable();
        }
    }

    private static void onUOMasked(UOMaskedEvent event) {
        PlaybackManager.log("uo masked: " + event.getUOMaskPosition());
    }


    private static void onStarted() {
        // Cleared before the playlist check, so fireStopping works again after any playlist
        // starts.
        endOfMedia = false;
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onStarted();
        }
        // Sampled after the listener has been told; from here on, notifyStreamChanges compares
        // against these values.
        cachedStreamPrimary = getPrimaryStreamId();
        cachedStreamSecondary = getSecondaryStreamId();
        cachedUOMask = getMaskedUOTable();
    }

    public static int getCurrentPlayListId() {
        // Falls back to the stored id when the control or its current playlist is missing, so the
        // id checks pass in that case.
        if (playListChangeControl == null || playListChangeControl.getCurrentPlayList() == null) {
            return playListId;
        }
        return playListChangeControl.getCurrentPlayList().getPlayListId();
    }

    private static void onEndOfMedia() {
        // The flag and cache reset happen before the playlist check, so they apply for any
        // playlist.
        endOfMedia = true;
        cachedStreamPrimary = -1;
        cachedStreamSecondary = -1;
        cachedUOMask = null;
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventListener != null) {
            eventListener.onEndOfMedia();
        }
    }

    private static void applyPendingPlayback() {
        try {
            PlaybackManager.log("onStop " + pendingLocator);
            // Acts only when a locator is pending, and the player must already expose a
            // PlayListChangeControl.
            if (pendingLocator != null) {
                playListChangeControl.selectPlayList(pendingLocator);
                // Seeks only for a non-negative start time.
                if (pendingMediaTime >= 0) {
                    setMediaTime(pendingMediaTime);
                }
                if (pendingStopTime >= 0) {
                    player.setStopTime(new Time(pendingStopTime));
                } else {
                    // Clock.RESET clears any stop time left over from an earlier request.
                    player.setStopTime(Clock.RESET);
                }
                // Pending values are cleared before start, so a second call does nothing.
                pendingLocator = null;
                pendingMediaTime = -1;
                pendingStopTime = -1;
                if (eventListener != null) {
                    eventListener.onStarting();
                }
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
    }

    private static int getPrimaryStreamId() {
        return BluRayUtil.getPsrValue(1);
    }

    private static int getSecondaryStreamId() {
        return BluRayUtil.getPsrValue(2);
    }

    private static boolean[] getMaskedUOTable() {
        // null when the player exposes no UO mask control.
        if (uoMaskTableControl != null) {
            return uoMaskTableControl.getMaskedUOTable();
        }
        return null;
    }

    public static void log(String full) {
    }

    static void forwardAngleChange(AngleChangeEvent event) {
        onAngleChange(event);
    }

    static void forwardMarkEvent(PlaybackMarkEvent event) {
        onMark(event);
    }

    public static void logError(Exception ex) {
    }

    static void forwardUOMasked(UOMaskedEvent event) {
        onUOMasked(event);
    }
}
