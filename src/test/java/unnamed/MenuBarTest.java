/*
 * Checks the menu bar's size against the stored user record and general-purpose register 1500,
 * plus its Main and Login actions. Each test starts the Xlet through the harness, drives it with
 * key presses and reads the chosen title and registers 1999 and 1500. The Login tests also follow
 * the connection check and its no-connection screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The menu bar's layout, Main, and Login with its connection check. */
public class MenuBarTest {
    private PlayerHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new PlayerHarness();
        // The register singleton outlives each test, and the Xlet writes 1 into it (see the first
        // test), so it is cleared before every test.
        RegisterAccess.getInstance().setGPR(1500, 0);
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /** Writes the user record as the disc's registration title does. */
    private void storeUser(String id, String name) throws Exception {
        // The record lives under the harness's temporary storage, so each harness starts with no
        // user.
        File record = new File(harness.storage, "persistent/7fff0001/4001/UserRegLogCurrent");
        record.getParentFile().mkdirs();
        // The id is written before the name, each as a modified-UTF string with a length prefix.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(record))) {
            out.writeUTF(id);
            out.writeUTF(name);
        }
    }

    /**
     * The bar's length tells which layout was built: 5 items in one case, 8 in the other.
     */
    private Renderable[] bar() {
        return harness.xlet.menuBar.scene.items;
    }

    @Test
    public void theBarHoldsLoginUnlessTheRecordOrTheUserFlagNamesAUser() throws Exception {
        harness.start();
        // With no record and a zero flag, the bar has 5 items.
        assertEquals(5, bar().length);
        harness.xlet.destroyXlet(true);

        // A record whose id is "0" still yields 5 items, so this id does not count as a user.
        storeUser("0", "Alice");
        harness.start();
        assertEquals(5, bar().length);
        harness.xlet.destroyXlet(true);

        // The flag alone is enough for 8 items.
        RegisterAccess.getInstance().setGPR(1500, 1);
        harness.start();
        assertEquals(8, bar().length);
        harness.xlet.destroyXlet(true);

        RegisterAccess.getInstance().setGPR(1500, 0);
        // A record with id "1" gives 8 items and also sets the flag to 1 in the register.
        storeUser("1", "Bob");
        harness.start();
        assertEquals(8, bar().length);
        assertEquals(1, RegisterAccess.getInstance().getGPR(1500));
    }

    @Test
    public void mainLeavesForTheMainMenuTitle() throws Exception {
        harness.start();
        // DOWN enters the bar at index 1, and LEFT from there reaches Main.
        harness.key(KeyEvent.VK_DOWN);
        assertEquals(1, harness.xlet.menuBar.getIndex());
        harness.key(KeyEvent.VK_LEFT);
        harness.key(KeyEvent.VK_ENTER);

        assertEquals(49, harness.selectedTitle());
        // Title 49 is selected in every leaving case; register 1999 carries the destination, here
        // 1 for Main.
        assertEquals(1, PlayerHarness.gpr(1999));
    }

    @Test
    public void loginChecksTheConnectionThenLeavesForTheLoginTitle() throws Exception {
        RegisterAccess.getInstance().setGPR(1500, 1);
        harness.start();
        harness.key(KeyEvent.VK_DOWN);
        harness.key(KeyEvent.VK_RIGHT);
        harness.key(KeyEvent.VK_ENTER);
        // The connection screen is current as soon as ENTER returns, before the check finishes.
        assertSame(harness.xlet.connectionScreen, harness.xlet.getCurrent());

        assertEquals(49, harness.selectedTitle());
        assertEquals(51, PlayerHarness.gpr(1999));
        // A successful Login clears the user flag, and register 1999 names destination 51.
        assertEquals(0, PlayerHarness.gpr(1500));
    }

    /**
     * Finds ConnectionChecker frames in any live thread's stack, showing whether a check is still
     * running.
     */
    private static boolean aCheckerRuns() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(ConnectionChecker.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withoutAConnectionTryAgainChecksAgainAndCancelReturnsToTheBar() throws Exception {
        harness.start();
        String server = System.getProperty("http.proxyPort");
        // With the proxy pointed at port 1, the connection check is expected to fail, and the
        // saved value is put back later.
        System.setProperty("http.proxyPort", "1");
        harness.key(KeyEvent.VK_DOWN);
        harness.key(KeyEvent.VK_ENTER);
        PlayerHarness.waitFor("the no-connection screen", () -> harness.xlet.getCurrent() == harness.xlet.noConnectionScreen);

        // While this thread holds PlaybackManager.lock, any thread that must take it waits, so the
        // assertion sees the connection screen before the new check can replace it.
        synchronized (PlaybackManager.lock) {
            harness.key(KeyEvent.VK_ENTER);
            assertSame(harness.xlet.connectionScreen, harness.xlet.getCurrent());
        }
        PlayerHarness.waitFor("the no-connection screen", () -> harness.xlet.getCurrent() == harness.xlet.noConnectionScreen);
        // RIGHT then ENTER chooses Cancel on the no-connection screen.
        harness.key(KeyEvent.VK_RIGHT);
        harness.key(KeyEvent.VK_ENTER);
        assertSame(harness.xlet.menuBar, harness.xlet.getCurrent());
        // Waiting for every checker to end keeps a late result from the earlier checks from acting
        // after the port is restored.
        PlayerHarness.waitFor("the checkers' end", () -> !aCheckerRuns());

        System.setProperty("http.proxyPort", server);
        // With the real proxy port back, the same item now passes the check and leaves with
        // destination 51.
        harness.key(KeyEvent.VK_ENTER);
        assertEquals(49, harness.selectedTitle());
        assertEquals(51, PlayerHarness.gpr(1999));
    }
}
