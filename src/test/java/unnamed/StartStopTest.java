package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.rmi.Remote;

import javax.media.Controller;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Test;

/** J1 start and J10 stop, through the Xlet as the player starts it. */
public class StartStopTest {
    private PlayerHarness harness;

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void startShowsTheMenuBarAndFocusesTheFirstPageOnceTheMenuPlaylistRuns() throws Exception {
        harness = new PlayerHarness().start();

        assertEquals(Controller.Started, PlaybackManager.getPlayerState());
        assertEquals(0, PlaybackManager.getCurrentPlayListId());
        assertTrue(harness.xlet.mediaPlayer.isEntered());
        assertSame(harness.xlet.screens[0], BaseXlet2.currentScreen);
        assertSame(BaseXlet2.currentScreen, harness.xlet.getCurrent());
        assertTrue(BaseXlet2.currentScreen.isEntered());
        // the loading animation ran over the loading composite, and released it when the menu came:
        // a frame cut from it has nothing to draw until it is loaded again
        BufferedImage frame = new BufferedImage(124, 96, BufferedImage.TYPE_INT_ARGB);
        LoadingImages.filmFrame05.drawRegion(frame.getGraphics(), 0, 0, 124, 96, 0, 0, 124, 96);
        assertEquals(0, frame.getRGB(60, 48));
    }

    @Test
    public void destroyReleasesThePlayerTheSceneAndEveryThread() throws Exception {
        harness = new PlayerHarness().start();
        harness.xlet.destroyXlet(true);

        assertEquals(Controller.Unrealized, PlaybackManager.getPlayerState());
        // the name is free again once unbound
        IxcRegistry.bind(harness.player, "TitleChangeHandler", new Remote() { });
        IxcRegistry.unbind(harness.player, "TitleChangeHandler");
        for (Frame frame : Frame.getFrames()) {
            assertFalse(frame.isDisplayable());
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            assertFalse(name, name.startsWith("Thread-") || name.startsWith("Timer-") || name.startsWith("bd playlist"));
        }
    }
}
