/*
 * Checks the renderer's basic rules with a Recorder target that logs damaged rectangles as
 * x1,y1,x2,y2. Glyphs report their old and new bounds only while visible, panels offset child
 * damage, clip containers trim it, and the screen container merges nearby regions before
 * repainting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules under every page: element bounds and the regions they damage. */
public class RenderingTest {
    /** A target that records the regions its elements damage. */
    private static class Recorder implements RenderTarget {
        /**
         * Damage is stored as text, so whole sequences can be compared with a single equality
         * check.
         */
        final List<String> regions = new ArrayList<String>();

        public void drawAt(Renderable renderable, int z) {
        }

        public void draw(Renderable renderable) {
        }

        public void fillRegion(int x1, int y1, int x2, int y2) {
            regions.add(x1 + "," + y1 + "," + x2 + "," + y2);
        }
    }

    private static ImageSlice slice(int width, int height) {
        // The slice's width and height, not the 1x1 image, give the glyph its size.
        return new ImageSlice(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "test", 0, 0, width, height);
    }

    @Test
    public void elementsDamageTheirOldAndNewBoundsOnlyWhileShown() {
        Recorder target = new Recorder();
        // The glyph is 40x20 at 100,50 and starts hidden, so moving it records nothing.
        ImageGlyph glyph = new ImageGlyph(target, slice(40, 20), 100, 50, 0);
        glyph.moveTo(110, 50);
        assertTrue(target.regions.isEmpty());

        glyph.setVisible(true);
        glyph.moveTo(120, 60);
        glyph.scaleTo(10, -1);
        // Becoming visible damages 110,50,150,70; the move damages the old and then the new
        // bounds; the scale damages 120,60,160,80 and then 120,60,130,80, since height -1 keeps
        // 20.
        assertEquals("[110,50,150,70, 110,50,150,70, 120,60,160,80, 120,60,160,80, 120,60,130,80]", target.regions.toString());
        // The glyph's bounds are 120..130 across, so a test area starting at x 130 only touches
        // the right edge and does not count.
        assertTrue(glyph.intersects(125, 0, 200, 61) && !glyph.intersects(130, 0, 200, 100));
    }

    @Test
    public void panelsMoveTheirChildrensDamageAndContainersClipIt() {
        Recorder target = new Recorder();
        Panel panel = new Panel(target, 0, 0, 100, 100, 0);
        ImageGlyph child = new ImageGlyph(panel, slice(10, 10), 5, 5, 0);
        child.setVisible(true);
        // A visible child of a hidden panel damages nothing.
        assertTrue(target.regions.isEmpty());

        panel.setVisible(true);
        panel.setX(30);
        target.regions.clear();
        child.setAlpha(50);
        // The child at 5,5 inside a panel moved to x 30 damages 35,5,45,15.
        assertEquals("[35,5,45,15]", target.regions.toString());

        ClipContainer clip = new ClipContainer(target, 0, 0, 8, 8, 0);
        ImageGlyph clipped = new ImageGlyph(clip, slice(10, 10), 5, 5, 0);
        clip.setVisible(true);
        clipped.setVisible(true);
        target.regions.clear();
        clipped.moveTo(20, 20);
        // The old bounds 5..15 are clipped to the 8x8 container, and the new bounds at 20,20 lie
        // wholly outside, so nothing is added for them.
        assertEquals("[5,5,8,8]", target.regions.toString());
    }

    @Test
    public void nearbyDamageMergesIntoOneRegionAndFarDamageStaysApart() {
        Screen.init();
        Screen.show();
        ScreenBuffer.createBuffer(1920, 1080);
        try {
            final List<String> painted = new ArrayList<String>();
            ComponentContainer screen = new ComponentContainer();
            // Overriding intersects records each region that repaint asks about, and returning
            // false keeps anything from being drawn.
            new ImageGlyph(screen, slice(1, 1), 0, 0, 0) {
                public boolean intersects(int x1, int y1, int x2, int y2) {
                    painted.add(x1 + "," + y1 + "," + x2 + "," + y2);
                    return false;
                }
            }.setVisible(true);
            screen.fillRegion(0, 0, 100, 100);
            screen.fillRegion(110, 0, 200, 50);
            // The first two regions are 10 pixels apart and merge into 0,0,200,100; the third
            // reaches past the 1920 edge.
            screen.fillRegion(500, 500, 2500, 600);
            screen.repaint();

            // each region is painted once, with a pixel of margin kept within the screen
            assertEquals("[0,0,201,101, 499,499,1920,601]", painted.toString());
        } finally {
            // The buffer and screen are static, so they are released even when an assertion fails.
            ScreenBuffer.disposeBuffer();
            Screen.shutdown();
        }
    }

    @Test
    public void aFontMeasuresOnlyTheAskedRange() {
        BitmapFont font = new BitmapFont(slice(30, 10), new int[] { 0, 10, 20 }, new int[] { 4, 6, 8 }, 3, "abc",
            new int[] { 5, 7, 9 }, new CharPairEntry[0], 10);
        // Only part of "abc c" is measured, and the expected width is written as 7 + 8.
        assertEquals(7 + 8, font.measureRange("abc c", 1, 3));
    }
}
