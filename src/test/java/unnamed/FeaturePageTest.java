/*
 * These tests drive a running Xlet through PlayerHarness with remote keys and check the third
 * page, an ItemController whose state goes 0 (not downloaded), 1 (downloading, download screen
 * current) and 2 (downloaded). They cover the progress bar, the mask-table flag the download sets,
 * deleting through the confirm screen, viewing, cancelling, the storage bars, and a feature that
 * persists when the Xlet is rebuilt. Each test begins on that page after two Right presses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The feature page (frame count 2) downloads, views and deletes its feature. */
public class FeaturePageTest {
    private PlayerHarness harness;
    private ItemController page;

    @Before
    public void setUp() throws Exception {
        harness = new PlayerHarness().start();
        toTheFeaturePage();
    }

    private void toTheFeaturePage() throws Exception {
        harness.key(KeyEvent.VK_RIGHT);
        PlayerHarness.waitFor("the second page", () -> harness.xlet.getCurrent() == harness.xlet.screens[1]);
        harness.key(KeyEvent.VK_RIGHT);
        // The wait also covers the end of the transition, because NavigableItem ignores arrows
        // while TransitionAnimation runs and the tests read the page's buttons next.
        PlayerHarness.waitFor("the feature page", () -> harness.xlet.getCurrent() == harness.xlet.screens[2] && !TransitionAnimation.isRunning());
        page = (ItemController) harness.xlet.screens[2];
    }

    @After
    public void tearDown() {
        harness.stop();
        // the flags outlast the Xlet while the player (this JVM) runs
        NavigationXlet.userRegistry.setMaskTable(new boolean[10]);
    }

    /**
     * Index 2 of the user registry's mask table is the flag that a finished download sets and a
     * confirmed delete clears.
     */
    private boolean flag() {
        return NavigationXlet.userRegistry.getMaskTable()[2];
    }

    /**
     * Enter on state 0 starts the download and moves the focus to the download screen; the wait
     * ends only once the page is state 2 and has the focus again.
     */
    private void download() throws InterruptedException {
        assertEquals(0, page.getState());
        harness.key(KeyEvent.VK_ENTER);
        assertEquals(1, page.getState());
        assertSame(harness.xlet.downloadScreen, harness.xlet.getCurrent());
        PlayerHarness.waitFor("the download", () -> page.getState() == 2 && harness.xlet.getCurrent() == page);
    }

    @Test
    public void downloadRunsTheProgressBarThenShowsViewAndDeleteAndSetsTheFlag() throws Exception {
        download();

        assertTrue(flag());
        assertTrue(page.controller.primaryButton.isVisible() && page.controller.deleteButton.isVisible());
        assertFalse(((MenuPage) harness.xlet.downloadScreen.scene).overlay.isVisible());
        MenuPage progress = (MenuPage) harness.xlet.downloadScreen.scene;
        // The bar is drawn inside barClip, which starts 0 wide, so equal widths mean it has filled
        // completely.
        assertEquals(progress.bar.getWidth(), progress.barClip.getWidth());
    }

    @Test
    public void deleteAsksAndOnlyYesReturnsThePageToDownload() throws Exception {
        download();
        // With two buttons, Right moves from button 0 to Delete at index 1.
        harness.key(KeyEvent.VK_RIGHT);
        assertEquals(1, page.getIndex());

        harness.key(KeyEvent.VK_ENTER);
        assertSame(harness.xlet.deleteConfirmScreen, harness.xlet.getCurrent());
        harness.key(KeyEvent.VK_ENTER); // No is selected first
        assertSame(page, harness.xlet.getCurrent());
        assertEquals(2, page.getState());
        assertTrue(flag());

        // Enter opens the confirm again, Left moves to Yes (button 0), and Enter deletes,
        // returning the page to state 0.
        harness.key(KeyEvent.VK_ENTER);
        harness.key(KeyEvent.VK_LEFT);
        harness.key(KeyEvent.VK_ENTER);
        assertSame(page, harness.xlet.getCurrent());
        assertEquals(0, page.getState());
        assertFalse(flag());
    }

    @Test
    public void viewSelectsTheFeaturesTitle() throws Exception {
        download();
        harness.key(KeyEvent.VK_ENTER);

        assertEquals(4, harness.selectedTitle());
        assertEquals(2, PlayerHarness.gpr(1510));
    }

    @Test
    public void cancelDuringTheDownloadOffersDownloadAgain() throws Exception {
        // The frame loop paints under this lock, so holding it keeps the loop from running between
        // the two keys, and the second Enter reaches Cancel on the download screen.
        synchronized (PlaybackManager.lock) {
            harness.key(KeyEvent.VK_ENTER);
            assertSame(harness.xlet.downloadScreen, harness.xlet.getCurrent());
            harness.key(KeyEvent.VK_ENTER);
        }

        assertSame(page, harness.xlet.getCurrent());
        assertEquals(0, page.getState());
        assertTrue(page.controller.secondaryButton.isVisible());
        assertFalse(page.controller.primaryButton.isVisible() || page.controller.deleteButton.isVisible());
        assertFalse(flag());
    }

    @Test
    public void theSpaceBarsShowTheFreeShareAndTheFeaturesShareOfTheStorage() throws Exception {
        File storage = new File(System.getProperty("bluray.bindingunit.root"));
        int width = MainImages.barSpace.getWidth();
        MainMenuScreen layout = (MainMenuScreen) page.controller;

        // The expected width scales the bar image by the usable share: half the storage free and a
        // 300-wide image give 150, with 4 pixels allowed for rounding.
        assertEquals(width * storage.getUsableSpace() / storage.getTotalSpace(),
                Math.min(layout.primarySlider.getWidth(), layout.primaryBar.getWidth()), 4);
        // 104857600 bytes is 100 × 1024 × 1024.
        assertEquals(width * 104857600L / storage.getTotalSpace(),
                Math.min(layout.secondarySlider.getWidth(), layout.secondaryBar.getWidth()), 4);
    }

    @Test
    public void aDiscWithoutTrailersKeepsTheFlagOfADownloadedFeature() throws Exception {
        harness.xlet.destroyXlet(true);
        // The disc's settings are rebuilt with trailersPresent=false, and everything else is kept
        // as the sample has it.
        harness.start(PlayerHarness.discWith(PlayerHarness.sampleSettings().replace("trailersPresent=true", "trailersPresent=false")));
        toTheFeaturePage();
        download();

        assertTrue(flag());
        assertTrue(page.controller.primaryButton.isVisible() && page.controller.deleteButton.isVisible());
    }

    @Test
    public void aPageBuiltAgainKeepsItsDownloadedFeature() throws Exception {
        download();
        // The page built by the new Xlet starts in state 2 without a new download.
        harness.xlet.destroyXlet(true);
        harness.start();

        assertEquals(2, ((ItemController) harness.xlet.screens[2]).getState());
    }
}
