/*
 * Downloads a title's clips into the disc's binding-unit directory on a worker thread and decides
 * when the playlist may start, holding the player at rate 0 while the download is behind.
 * prepareClips resets the shared state, starts a 500 ms poll through the host and launches a
 * DownloadThread. After each clip, downloadLoop measures the download rate and sets or clears the
 * playing flag. perform, run on each poll, acts on that flag through PlaybackManager. The flags
 * and the position counter are shared between the worker and the poll, so they go through
 * synchronized accessors. tearDown stops the poll and the worker before the files are removed.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bluray.ti.DiscManager;
import org.bluray.vfs.VFSManager;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

public class ClipPreloader
extends NoOpScreenListener
implements TimeListener,
Action,
ResourceClient {
    private FileDownloader downloader = new FileDownloader();
    private Thread worker;
    private PlaybackStateListener listener;
    /**
     * ClipEntry objects of the current TitleItem. deleteClips and the size helpers walk this list,
     * so it must still hold the old list while old files are deleted.
     */
    private ArrayList clips;
    /**
     * Playlist number parsed from the item label; -1 when the label does not parse or after
     * tearDown.
     */
    private int playListId;
    /**
     * Sum of the deltas passed to onTime. downloadLoop subtracts it from totalLength, so it is in
     * the same unit as the clip sizes.
     */
    private long currentPosition;
    private long totalLength;
    private long timeRemaining;
    private long deadline;
    /**
     * Item progress turned into nanoseconds, e.g. 90.5 becomes 90,500,000,000.
     */
    private long durationNanos;
    private long minClipSize;
    /**
     * Set by downloadLoop while the estimated download time exceeds the playback time. perform
     * waits for it to turn false before starting the title.
     */
    private boolean playing;
    /**
     * Set by perform once playTitle has been requested. It gates key handling and the automatic
     * rate changes in downloadLoop.
     */
    private boolean ready;
    private boolean paused;
    private NavigationXlet host;
    /**
     * Records a pause requested with key code 19, so that downloadLoop does not set the rate back
     * to 1.
     */
    public boolean userPaused;

    public ClipPreloader(PlaybackStateListener listener, NavigationXlet host) {
        // Registers this object as the downloader's progress listener before any download begins.
        downloader.setProgressListener(this);
        this.host = host;
        this.listener = listener;
        worker = null;
        playListId = -1;
        userPaused = false;
    }

    public void prepareClips(TitleItem item) {
        // The old worker is stopped and its files deleted before clips is replaced, because
        // deleteClips walks the current list.
        cancelDownloadThread();
        deleteClips();
        clips = item.getClipList();
        setTotalLength(sumClipSizes());
        // findMinClipSize seeds its minimum from index 0, so the item must list at least one clip.
        minClipSize = findMinClipSize();
        setPlaying(true);
        setReady(false);
        durationNanos = (long)(item.getProgress() * 1.0E9f);
        playListId = DiscIdUtil.parseIntOr(item.getLabel(), -1);
        worker = null;
        listener.onPlay();
        // The listener hears onPlay and the first poll is queued before the new worker starts
        // downloading.
        scheduleUpdate();
        worker = new DownloadThread(this);
        worker.start();
    }

    public void onEndOfMedia() {
        tearDown();
    }

    private void resetFileIndex() {
        playListId = -1;
    }

    private void tearDown() {
        // The poll is cancelled first, so perform cannot issue playTitle again. The worker is
        // stopped before its files are deleted. Resetting the id makes isCurrent false.
        cancelUpdate();
        cancelDownloadThread();
        resetFileIndex();
        deleteClips();
        host.onPageClose();
        listener.onEject();
    }

    public boolean isCurrent() {
        // True only when both the manager's stored playlist id and the id its change control
        // reports equal this preloader's playlist.
        return PlaybackManager.getPlayListId() == playListId && PlaybackManager.getCurrentPlayListId() == playListId;
    }

    private void downloadLoop() {
        // Runs on the worker thread. Before each download an existing file is disabled in the VFS
        // and deleted, and the new file is enabled after it arrives.
        setCurrentPosition(0);
        setReady(false);
        File bindingDir = getBindingDir();
        try {
            VFSManager vfs = VFSManager.getInstance();
            float initialRate = 1.0f;
            long elapsedMillis = 0;
            long bytesDownloaded = 0;
            setPlaying(true);
            int size = clips.size();
            for (int i = 0; i < size; ++i) {
                ClipEntry clip = (ClipEntry)clips.get(i);
                File clipFile = resolveClipFile(bindingDir, clip.getFileName());
                if (clipFile.exists()) {
                    vfs.disableClip(clipFile.getAbsolutePath());
                    clipFile.delete();
                }
                long startMillis = System.currentTimeMillis();
                downloader.download(clip.getUrl(), clipFile);
                vfs.enableClip(clipFile.getAbsolutePath());
                // The rate is cumulative bytes per millisecond over download time only. For
                // example, two 400,000-byte clips taking 300 ms and 500 ms give 800,000 / 800 =
                // 1000.
                elapsedMillis += System.currentTimeMillis() - startMillis;
                bytesDownloaded += Long.parseLong(clip.getSize());
                float rate = (float)bytesDownloaded / (float)elapsedMillis;
                // An interrupt from cancelDownloadThread ends the loop here, before any playback
                // decision is made.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                Log.log("download rate: " + rate, 400);
                // estimate whether the remaining data arrives before playback would reach it
                long timeToDownloadRest = (long)((float)(getTotalLength() - getCurrentPosition()) / rate);
                // The time to fetch the smallest clip is added as a margin on every clip except
                // the last, where it is zeroed below.
                long minClipTime = (long)((float)minClipSize / rate);
                Log.log("Time to Download Rest of Data: " + timeToDownloadRest, 300);
                long durationMillis = durationNanos / 1000000;
                Log.log("Duration: " + durationMillis, 300);
                if (i == clips.size() - 1) {
                    minClipTime = 0L;
                }
                // For example, 8,000,000 bytes left at 1000 bytes/ms takes 8000 ms. Adding 500 ms
                // for a 500,000-byte smallest clip and subtracting a 6000 ms duration gives 2500,
                // so playback is held.
                long remaining = timeToDownloadRest + minClipTime - durationMillis;
                Log.log("Time Remaining: " + remaining, 300);
                setTimeRemaining(remaining);
                // Zero or less means the download stays ahead of playback, so the playing flag is
                // cleared. Once perform has requested this playlist, the player is started, or a
                // zero rate the user did not choose is lifted.
                if (remaining <= 0) {
                    setPlaying(false);
                    if (isReady() && PlaybackManager.getPlayListId() == playListId) {
                        if (PlaybackManager.getPlayerState() != 600) {
                            PlaybackManager.play();
                        } else if (PlaybackManager.getRate() == 0.0f && !userPaused) {
                            PlaybackManager.setRate(1.0f);
                        }
                    }
                    continue;
                }
                // Still behind: the playing flag is set and, if the player is in state 600, its
                // rate drops to 0 before the next clip is fetched.
                setPlaying(true);
                if (PlaybackManager.getPlayerState() != 600) continue;
                PlaybackManager.setRate(0.0f);
            }
        } catch (IOException ex) {
            // An IOException, including one thrown by resolveClipFile, ends the whole loop and
            // leaves the later clips unfetched.
            Log.logError(ex, true);
        }
    }

    private void deleteClips() {
        File bindingDir = getBindingDir();
        try {
            VFSManager vfs = VFSManager.getInstance();
            int size = clips.size();
            for (int i = 0; i < size; ++i) {
                ClipEntry clip = (ClipEntry)clips.get(i);
                File clipFile = resolveClipFile(bindingDir, clip.getFileName());
                // Only existing files are touched, and each is disabled in the VFS before it is
                // deleted. Any exception is logged and stops the walk.
                if (!clipFile.exists()) continue;
                vfs.disableClip(clipFile.getAbsolutePath());
                Log.log("deleting " + clipFile.getAbsolutePath(), 400);
                clipFile.delete();
            }
        } catch (Exception ex) {
            Log.logError(ex, false);
        }
    }

    private void cancelDownloadThread() {
        // With no worker there is nothing to stop. Nulling worker afterwards makes later calls
        // return here.
        if (worker == null) {
            return;
        }
        // The downloader is told to stop and the thread is interrupted; downloadLoop checks the
        // interrupt after each clip.
        downloader.stopDownloading();
        worker.interrupt();
        worker = null;
    }

    private long sumClipSizes() {
        long total = 0;
        int size = clips.size();
        for (int i = 0; i < size; ++i) {
            total += getClipSize(i);
        }
        return total;
    }

    private long findMinClipSize() {
        long min = getClipSize(0);
        int size = clips.size();
        for (int i = 0; i < size; ++i) {
            min = Math.min(min, getClipSize(i));
        }
        return min;
    }

    private long getClipSize(int index) {
        // Sizes are held as strings; a value that is not a decimal long throws
        // NumberFormatException.
        return Long.parseLong(((ClipEntry)clips.get(index)).getSize());
    }

    public synchronized long getCurrentPosition() {
        return currentPosition;
    }

    public synchronized long getTotalLength() {
        return totalLength;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    private synchronized void setPlaying(boolean value) {
        playing = value;
    }

    private synchronized void setReady(boolean value) {
        ready = value;
    }

    private synchronized void setPaused(boolean value) {
        paused = value;
    }

    private synchronized void setCurrentPosition(long value) {
        currentPosition = value;
    }

    private synchronized void setTotalLength(long value) {
        totalLength = value;
    }

    private synchronized void setTimeRemaining(long value) {
        // deadline becomes the wall-clock time at which the margin runs out, e.g. now plus 2500
        // ms.
        timeRemaining = value;
        deadline = System.currentTimeMillis() + timeRemaining;
    }

    @Override
    public void perform() {
        // The first case applies when the download is ahead and the title has not been requested:
        // the ready flag is set and the playlist is played from item 0 with this object as
        // listener. The second applies when started, behind and not paused: paused is set and
        // onPause is reported. The third applies when started, ahead and paused: paused is cleared
        // and onResume is reported.
        if (!isPlaying() && !isReady()) {
            setReady(true);
            listener.onStop();
            Log.log("playing playlist " + playListId, 300);
            PlaybackManager.playTitle(playListId, 0, this);
        } else if (isReady() && isPlaying() && !isPaused()) {
            setPaused(true);
            listener.onPause();
        } else if (isReady() && !isPlaying() && isPaused()) {
            setPaused(false);
            listener.onResume();
        }
        // Rescheduled on every run, so perform repeats every 500 ms until cancelUpdate.
        scheduleUpdate();
    }

    public void handleKey(KeyEvent e) {
        switch (e.getKeyCode()) {
            // Key 19 toggles playback. At rate 0 it resumes; otherwise it pauses and records the
            // pause as the user's. It is only acted on after perform has requested the title and
            // while the download is not behind.
            case 19: {
                if (!isReady() || isPlaying()) break;
                if (PlaybackManager.getRate() == 0.0f) {
                    resumeIfPaused();
                    break;
                }
                PlaybackManager.pause();
                userPaused = true;
                break;
            }
            // Key 415 only resumes, under the same conditions as key 19.
            case 415: {
                if (!isReady() || isPlaying()) break;
                resumeIfPaused();
                break;
            }
            // Either of these key codes tears everything down once the title has been requested.
            case 425: 
            case 461: {
                if (!isReady()) break;
                tearDown();
                break;
            }
        }
    }

    private void resumeIfPaused() {
        // The user-pause flag is cleared in every case, but resume is called only while the paused
        // flag is clear.
        userPaused = false;
        if (!isPaused()) {
            PlaybackManager.resume();
        }
    }

    private void scheduleUpdate() {
        // Runs perform after 500 ms through the host's scheduler. perform calls this again, which
        // forms the repeating poll.
        host.scheduleAction(500L, this);
    }

    private void cancelUpdate() {
        host.cancelAction(this);
    }

    @Override
    public void onTime(long delta) {
        // Adds each reported delta to the position that downloadLoop subtracts from the total.
        setCurrentPosition(getCurrentPosition() + delta);
    }

    public boolean requestRelease(ResourceProxy proxy, Object requestData) {
        // Refusing every release request keeps the resource held.
        return false;
    }

    public void release(ResourceProxy proxy) {
    }

    public void notifyRelease(ResourceProxy proxy) {
    }

    private File getBindingDir() {
        // The path is the binding-unit root property, then the certificate id, then the disc id.
        String discId = DiscManager.getDiscManager().getCurrentDisc().getId();
        String certId = DiscIdUtil.readCertificateId();
        return new File(System.getProperty("bluray.bindingunit.root") + File.separator + certId + File.separator + discId + File.separator);
    }

    private File resolveClipFile(File bindingDir, String fileName) throws IOException {
        File clipFile = new File(bindingDir, fileName);
        String base = bindingDir.getCanonicalPath();
        // Appending the separator stops a sibling such as .../disc10 from matching a base of
        // .../disc1.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // Canonical paths resolve .. and links, so a name such as ../x that leads outside the
        // directory throws IOException.
        if (!clipFile.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Clip file outside binding directory: " + fileName);
        }
        return clipFile;
    }

    static void runDownload(ClipPreloader preloader) throws InterruptedException {
        // Static entry point that lets other classes in the package run the private download loop
        // on their own thread.
        preloader.downloadLoop();
    }
}
