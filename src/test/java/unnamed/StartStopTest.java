/*
 * Starts and destroys the Xlet through the harness, the way the player does. It checks the state
 * after the menu is up, then checks that destroy releases the player, the IXC name, the windows
 * and the worker threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.rmi.Remote;

import javax.media.Controller;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Test;

/** Start and stop, through the Xlet as the player starts it. */
public class StartStopTest {
    private PlayerHarness harness;

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void startShowsTheMenuBarAndFocusesTheFirstPageOnceTheMenuPlaylistRuns() throws Exception {
        harness = new PlayerHarness().start();

        // The menu runs on playlist 0.
        assertEquals(Controller.Started, PlaybackManager.getPlayerState());
        assertEquals(0, PlaybackManager.getCurrentPlayListId());
        assertTrue(harness.xlet.menuBar.isEntered());
        assertSame(harness.xlet.screens[0], NavigationXlet.currentScreen);
        assertSame(NavigationXlet.currentScreen, harness.xlet.getCurrent());
        assertTrue(NavigationXlet.currentScreen.isEntered());
        // the loading animation's thread, which releases the loading composite as it ends, has
        // ended once the menu has come
        PlayerHarness.waitFor("the loading animation's end", () -> {
            // A thread counts as the animation's as long as any frame of its stack belongs to
            // AnimationThread.
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement call : stack) {
                    if (call.getClassName().equals(AnimationThread.class.getName())) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    @Test
    public void destroyReleasesThePlayerTheSceneAndEveryThread() throws Exception {
        harness = new PlayerHarness().start();
        harness.xlet.destroyXlet(true);

        // Destroy must bring the player back to Unrealized.
        assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());
        // the name is free again once unbound
        IxcRegistry.bind(harness.player, "TitleChangeHandler", new Remote() { });
        IxcRegistry.unbind(harness.player, "TitleChangeHandler");
        // Every window must be disposed, not just hidden.
        for (Frame frame : Frame.getFrames()) {
            assertFalse(frame.isDisplayable());
        }
        // The thread check runs right after destroyXlet, with no wait, so threads named Thread-,
        // Timer- or bd playlist must already have ended.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            assertFalse(name, name.startsWith("Thread-") || name.startsWith("Timer-") || name.startsWith("bd playlist"));
        }
    }
}
