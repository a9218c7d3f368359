/*
 * Checks trailers from the BD-Live server: how they become pages, how a failing or silent server
 * is handled, and how playback overlaps the download. Playback tests go to the first trailer page,
 * press ENTER, then watch the playlist, the clip files under the binding unit and the buffering
 * screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.bluray.vfs.VFSManager;
import org.junit.After;
import org.junit.Test;

/** The trailer list from the BD-Live server, and trailer playback while downloading. */
public class TrailerTest {
    private PlayerHarness harness;

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * Downloaded clips are saved under the harness's storage, so each test starts without them.
     */
    private File clip(String name) {
        return new File(harness.storage, "bindingunit/7fff0001/00112233445566778899AABBCCDDEEFF/" + name);
    }

    @Test
    public void eachTrailerMessageBecomesAPageAfterTheApplications() throws Exception {
        harness = new PlayerHarness().start();

        // The first trailer follows the 3 application pages, so it sits at index 3.
        TitleItem trailer = (TitleItem) NavigationXlet.pageList.get(3);
        assertEquals(5, harness.xlet.screens.length);
        assertEquals("The first look at the film.", trailer.getName());
        assertEquals("801", trailer.getLabel());
        assertEquals(6f, trailer.getProgress(), 0f);
        // A trailer's space is the sum of its clips: 49152 + 32768 bytes.
        assertEquals(49152L + 32768L, trailer.getSpace());
        assertEquals(2, trailer.getClipList().size());
        assertEquals("00802.m2ts", ((ClipEntry) trailer.getClipList().get(1)).getFileName());
        assertEquals(402, trailer.getImage().getWidth());
        assertEquals(70, trailer.getHeight());
        assertEquals(3, trailer.getIndex());
        // The second trailer's description keeps its ampersand and curly quotes as plain text.
        assertEquals("Teaser & \u201CMore\u201D - Part 2", ((TitleItem) NavigationXlet.pageList.get(4)).getDescription());
    }

    @Test
    public void anErrorStatusLeavesOnlyTheApplications() throws Exception {
        // An empty server data directory makes the server answer with an error status.
        harness = new PlayerHarness(Files.createTempDirectory("empty").toFile()).start();

        assertEquals(3, harness.xlet.screens.length);
        assertEquals(0, NavigationXlet.trailerCount);
    }

    @Test
    public void aServerThatDoesNotAnswerTimesOutAndTheMenuStillAppears() throws Exception {
        harness = new PlayerHarness();
        // This socket accepts connections but never replies, so the list request has to time out.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            long started = System.currentTimeMillis();
            harness.start();
            // The start takes at least 15 s, the time-out, before the menu appears with the
            // applications alone.
            assertTrue(System.currentTimeMillis() - started >= 15000);
        }
        assertEquals(3, harness.xlet.screens.length);
    }

    /** Starts the first trailer from its page. */
    private void playFirstTrailer() throws Exception {
        // RIGHT three times goes from page 0 to page 3, waiting out each transition, and ENTER
        // then starts the first trailer.
        for (int i = 0; i < 3; i++) {
            // next is copied so the lambda captures a fixed value.
            int next = i + 1;
            harness.key(KeyEvent.VK_RIGHT);
            PlayerHarness.waitFor("page " + next, () -> harness.xlet.getCurrent() == harness.xlet.screens[next] && !TransitionAnimation.isRunning());
        }
        harness.key(KeyEvent.VK_ENTER);
    }

    private static boolean trailerPlaying() {
        // 600 is the value of Controller.Started, and 801 is the first trailer's playlist.
        return PlaybackManager.getCurrentPlayListId() == 801 && PlaybackManager.getPlayerState() == 600;
    }

    @Test
    public void aTrailerPlaysWhileItDownloadsAndTheMenuComesBackAtItsEnd() throws Exception {
        harness = new PlayerHarness().start();
        playFirstTrailer();

        PlayerHarness.waitFor("the trailer", TrailerTest::trailerPlaying);
        // At full speed both clips are complete, and the second is enabled in the virtual file
        // system, while the trailer plays.
        assertTrue(clip("00801.m2ts").length() == 49152 && clip("00802.m2ts").length() == 32768);
        assertTrue(VFSManager.getInstance().isEnabled(clip("00802.m2ts").getAbsolutePath()));
        // No screen is current during playback.
        assertSame(null, harness.xlet.getCurrent());

        PlayerHarness.waitFor("the menu again", () -> harness.xlet.getCurrent() == harness.xlet.screens[3]);
        assertEquals(0, PlaybackManager.getCurrentPlayListId());
        // Once playback ends, the clip is deleted and removed from the file system.
        assertFalse(clip("00801.m2ts").exists());
        assertFalse(VFSManager.getInstance().isEnabled(clip("00801.m2ts").getAbsolutePath()));
    }

    @Test
    public void playbackWaitsBehindTheBufferingScreenUntilTheDownloadIsFarEnoughAhead() throws Exception {
        harness = new PlayerHarness().start();
        // 10 kB/s: after the first clip the rest would arrive after the 6 s trailer had played it
        harness.server.setBytesPerSecond(10000);
        playFirstTrailer();

        // The first clip is complete and the second has begun, but playback has not started yet.
        PlayerHarness.waitFor("the first clip", () -> clip("00801.m2ts").length() == 49152 && clip("00802.m2ts").exists());
        assertFalse(trailerPlaying());
        // The buffering screen's third item shows while playback waits.
        assertTrue(((VisualElement) harness.xlet.bufferingScreen.items[2]).isVisible());

        PlayerHarness.waitFor("the trailer", TrailerTest::trailerPlaying);
        // Playback starts only once the second clip is whole.
        assertEquals(32768, clip("00802.m2ts").length());
        assertFalse(((VisualElement) harness.xlet.bufferingScreen.items[2]).isVisible());

        PlayerHarness.waitFor("the trailer's end", () -> harness.xlet.getCurrent() == harness.xlet.screens[3]);
        // Both clips are removed at the end.
        assertFalse(clip("00801.m2ts").exists() || clip("00802.m2ts").exists());
    }

    @Test
    public void pausePlayAndStopWorkOnceTheTrailerPlays() throws Exception {
        harness = new PlayerHarness().start();
        playFirstTrailer();
        PlayerHarness.waitFor("the trailer", TrailerTest::trailerPlaying);

        // Key codes 19, 415 and 425 act as pause, play and stop here, judging by the rate each one
        // produces and by stop's return to the menu.
        harness.key(19);
        assertEquals(0f, PlaybackManager.getRate(), 0f);
        harness.key(415);
        assertEquals(1f, PlaybackManager.getRate(), 0f);
        harness.key(425);
        PlayerHarness.waitFor("the menu again", () -> harness.xlet.getCurrent() == harness.xlet.screens[3]);
        assertFalse(clip("00802.m2ts").exists());
    }
}
