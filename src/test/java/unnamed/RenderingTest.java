package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rules under every page: element bounds, the regions they damage, and the frame loop. */
public class RenderingTest {
    /** A target that records the regions its elements damage. */
    private static class Recorder implements RenderTarget {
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
        return new ImageSlice(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "test", 0, 0, width, height);
    }

    @Test
    public void elementsDamageTheirOldAndNewBoundsOnlyWhileShown() {
        Recorder target = new Recorder();
        ImageGlyph glyph = new ImageGlyph(target, slice(40, 20), 100, 50, 0);
        glyph.moveTo(110, 50);
        assertTrue(target.regions.isEmpty());

        glyph.setVisible(true);
        glyph.moveTo(120, 60);
        glyph.scaleTo(10, -1);
        assertEquals("[110,50,150,70, 110,50,150,70, 120,60,160,80, 120,60,160,80, 120,60,130,80]", target.regions.toString());
        assertTrue(glyph.intersects(125, 0, 200, 61) && !glyph.intersects(130, 0, 200, 100));
    }

    @Test
    public void panelsMoveTheirChildrensDamageAndContainersClipIt() {
        Recorder target = new Recorder();
        Panel panel = new Panel(target, 0, 0, 100, 100, 0);
        ImageGlyph child = new ImageGlyph(panel, slice(10, 10), 5, 5, 0);
        child.setVisible(true);
        assertTrue(target.regions.isEmpty());

        panel.setVisible(true);
        panel.setX(30);
        target.regions.clear();
        child.setAlpha(50);
        assertEquals("[35,5,45,15]", target.regions.toString());

        ClipContainer clip = new ClipContainer(target, 0, 0, 8, 8, 0);
        ImageGlyph clipped = new ImageGlyph(clip, slice(10, 10), 5, 5, 0);
        clip.setVisible(true);
        clipped.setVisible(true);
        target.regions.clear();
        clipped.moveTo(20, 20);
        assertEquals("[5,5,8,8]", target.regions.toString());
    }

    @Test
    public void nearbyDamageMergesIntoOneRegionAndFarDamageStaysApart() throws Exception {
        ComponentContainer screen = new ComponentContainer();
        screen.fillRegion(0, 0, 100, 100);
        screen.fillRegion(110, 0, 200, 50);
        screen.fillRegion(500, 500, 2500, 600);
        java.lang.reflect.Field field = ComponentContainer.class.getDeclaredField("regions");
        field.setAccessible(true);
        RectPool regions = (RectPool) field.get(screen);

        assertEquals(2, regions.size());
        assertEquals("0 0 200 100", regions.get(0).toString());
        assertEquals("500 500 1420 100", regions.get(1).toString());
    }

    @Test
    public void theFrameLoopHandsOnTheWholeFramesItIsLateAndKeepsTheRest() throws Exception {
        final List<Integer> steps = new ArrayList<Integer>();
        final List<Long> times = new ArrayList<Long>();
        BaseXlet xlet = new BaseXlet();
        xlet.initXlet(null);
        xlet.createScreen();
        // every frame takes 70 ms of its 41 ms
        xlet.screen.addItem(new Selectable() {
            public void show() {
            }

            public void hide() {
            }

            public void moveTo(int frames, int mediaTime) {
                steps.add(frames);
                times.add(System.currentTimeMillis());
                Screen.sleepMillis(70);
            }

            public boolean isVisible() {
                return false;
            }

            public boolean isFocused() {
                return false;
            }
        });
        Thread loop = new Thread(xlet::gameLoop);
        loop.start();
        Thread.sleep(1000);
        loop.interrupt();
        loop.join();

        int count = times.size();
        long late = times.get(count - 1) - times.get(0) - (count - 1) * 41L;
        int handedOn = 0;
        for (int frames : steps) {
            handedOn += frames;
        }
        assertEquals(0, (int) steps.get(0));
        assertEquals(late / 41, handedOn, 1);
    }
}
