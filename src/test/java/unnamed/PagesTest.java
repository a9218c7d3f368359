/*
 * Covers page browsing on the sample disc: the five-page ring, the bar below it, the page
 * contents, entering an application and the popup key. pageShown waits until the transition ends
 * and both the Xlet and NavigationXlet's static fields agree on the page, because the pages move
 * on another thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Browsing, application pages and the popup key, on the sample disc. */
public class PagesTest {
    private PlayerHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new PlayerHarness().start();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * All three conditions must hold together, because the current screen changes before the
     * transition animation finishes.
     */
    private void pageShown(int index) throws InterruptedException {
        PlayerHarness.waitFor("page " + index, () -> !TransitionAnimation.isRunning()
                && harness.xlet.getCurrent() == harness.xlet.screens[index] && NavigationXlet.currentScreen == harness.xlet.screens[index]);
        assertEquals(index, NavigationXlet.currentIndex);
    }

    /** Presses the key and reads where the incoming page stands as its motion starts. */
    private int incomingPageX(int key, int incoming) {
        // Holding the lock keeps the page motion from moving on, so the label's left edge is its
        // starting position.
        synchronized (PlaybackManager.lock) {
            harness.key(key);
            return ((MenuScreen) harness.xlet.screens[incoming].scene).titleLabel.getLeft();
        }
    }

    @Test
    public void leftAndRightGoRoundTheRingOfPagesAndDownAndUpReachTheBar() throws Exception {
        assertEquals(5, NavigationXlet.screenCount);
        // Going LEFT from page 0 visits 4, 3, 2, 1, 0, so the ring wraps at the start, and every
        // incoming page starts left of x 521.
        for (int index = 4; index >= 0; index--) {
            assertTrue("Left brings the page from the left slot", incomingPageX(KeyEvent.VK_LEFT, index) < 521);
            pageShown(index);
        }
        // Going RIGHT visits 1 to 4 and then 5 % 5 = 0, which wraps back to the first page.
        for (int index = 1; index <= 5; index++) {
            assertTrue("Right brings the page from the right slot", incomingPageX(KeyEvent.VK_RIGHT, index % 5) > 521);
            pageShown(index % 5);
        }
        // The bar stays entered while pages change; DOWN and UP move focus between the bar and the
        // current page.
        harness.key(KeyEvent.VK_RIGHT);
        pageShown(1);
        assertTrue(harness.xlet.menuBar.isEntered());

        harness.key(KeyEvent.VK_DOWN);
        assertSame(harness.xlet.menuBar, harness.xlet.getCurrent());
        harness.key(KeyEvent.VK_UP);
        assertSame(harness.xlet.screens[1], harness.xlet.getCurrent());
    }

    @Test
    public void pagesShowTheirNamesAndTheirNeighboursIcons() throws Exception {
        TitleItem first = (TitleItem) NavigationXlet.pageList.get(0);
        TitleItem trailer = (TitleItem) NavigationXlet.pageList.get(3);
        // For these items the test expects getDescription to give the heading and getName to give
        // the body text.
        assertEquals("Bonus Features", first.getDescription());
        assertEquals("Behind the scenes of the film.", first.getName());
        // The neighbour icons wrap too: page 0's previous icon is page 4's icon.
        assertSame(((TitleItem) NavigationXlet.pageList.get(4)).icon, first.getPreviousIcon());
        assertSame(((TitleItem) NavigationXlet.pageList.get(1)).icon, first.getNextIcon());
        assertEquals("Official Trailer", trailer.getDescription());
        assertEquals(265, trailer.icon.getWidth());
        ScreenLayout layout = (ScreenLayout) harness.xlet.screens[0].scene;
        assertTrue(layout.carousel.isVisible() && layout.menuList.isVisible() && layout.leftArrow.isVisible());
    }

    @Test
    public void enterOnAnApplicationPageKeepsItsIndexAndSelectsItsTitle() throws Exception {
        harness.key(KeyEvent.VK_RIGHT);
        pageShown(1);
        harness.key(KeyEvent.VK_ENTER);

        // An application's ENTER selects its own title, 3, and stores the page index 1 in register
        // 1510, which the harness clears at each start.
        assertEquals(3, harness.selectedTitle());
        assertEquals(1, PlayerHarness.gpr(1510));
    }

    @Test
    public void aFrameCountOnePageShowsBarsOfTheUsedStorageAndTheSpaceItNeeds() throws Exception {
        harness.key(KeyEvent.VK_RIGHT);
        pageShown(1);
        ExtendedLayout layout = (ExtendedLayout) harness.xlet.screens[1].scene;
        // Elements 5 and 9 of the page's buttons are the used-space and needed-space bars.
        ClipContainer used = (ClipContainer) layout.allButtons[5];
        ClipContainer needed = (ClipContainer) layout.allButtons[9];
        File storage = new File(System.getProperty("bluray.bindingunit.root"));
        int width = MainImages.barSpace.getWidth();

        assertTrue(used.isVisible() && needed.isVisible());
        // The bar scales by the used fraction: a 400-pixel bar with 1000 units total and 250
        // usable is 400 * 750 / 1000 = 300 wide, give or take 4 pixels.
        assertEquals(width * (storage.getTotalSpace() - storage.getUsableSpace()) / storage.getTotalSpace(), used.getWidth(), 4);
        // The needed bar scales a fixed 52428800 bytes against the total space.
        assertEquals(width * 52428800L / storage.getTotalSpace(), needed.getWidth(), 4);
    }

    @Test
    public void thePopupMenuKeyLeavesToTheMainMenuTitle() throws Exception {
        // The test sends key code 461 directly, and this key alone leaves for destination 1.
        harness.key(461);

        assertEquals(49, harness.selectedTitle());
        assertEquals(1, PlayerHarness.gpr(1999));
    }
}
