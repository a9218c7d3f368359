/*
 * Starts a disc whose settings give no applications and no trailers, then checks that each button
 * on the resulting error screen selects title 49 with register 1999 set to the matching title
 * number from those settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** With no applications and no trailers the error screen offers Try Again and Cancel. */
public class NoPagesTest {
    private PlayerHarness harness;

    @Before
    public void setUp() throws Exception {
        // The settings give downloadTitle 5 and mainMenuTitle 1, so register 1999 tells which
        // button was taken.
        harness = new PlayerHarness().start(PlayerHarness.discWith("totalApplications=0\ninterface2=false\ndownloadTitle=5\nmainMenuTitle=1\n"));
        assertEquals(0, harness.xlet.screens.length);
        assertSame(harness.xlet.errorScreen, harness.xlet.getCurrent());
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void tryAgainLeavesForTheDownloadTitle() throws Exception {
        // Try Again is focused first, so ENTER alone takes it.
        harness.key(KeyEvent.VK_ENTER);

        assertEquals(49, harness.selectedTitle());
        assertEquals(5, PlayerHarness.gpr(1999));
    }

    @Test
    public void cancelLeavesForTheMainMenuTitle() throws Exception {
        harness.key(KeyEvent.VK_RIGHT);
        harness.key(KeyEvent.VK_ENTER);

        assertEquals(49, harness.selectedTitle());
        assertEquals(1, PlayerHarness.gpr(1999));
    }
}
