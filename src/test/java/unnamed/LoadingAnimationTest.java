/*
 * Checks that a disc-supplied loading animation is drawn while the Xlet starts and is gone once
 * the menu appears. The test samples real screen pixels with a Robot while a second thread runs
 * the blocking harness start, so it can watch the screen during the seconds the Xlet takes to come
 * up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Start with the disc's own loading animation: AnimationPlayer plays it instead of AnimationThread. */
public class LoadingAnimationTest {
    /**
     * Same colour as the rectangleGlyph's colorR/G/B (0, 0, 40), which fills the whole 1920x1080
     * plane, so point 10,10 shows it only while the animation is up.
     */
    private static final Color BACKDROP = new Color(0, 0, 40);
    /**
     * The plate glyph sits at 613,473 and is 694x132, so it spans x 613..1307 and y 473..605; the
     * probe point 700,500 falls inside it.
     */
    private static final String ANIMATION = "<animation>\n"
            + "<image name=\"composite\" location=\"vfs://BDMV/JAR/88888/LoadingComposite1.png\"/>\n"
            + "<region name=\"plate\" image=\"composite\" x=\"0\" y=\"0\" width=\"694\" height=\"132\"/>\n"
            + "<imageGlyph x=\"613\" y=\"473\" width=\"694\" height=\"132\" alpha=\"100\"/>\n"
            + "<rectangleGlyph x=\"0\" y=\"0\" width=\"1920\" height=\"1080\" colorR=\"0\" colorG=\"0\" colorB=\"40\" colorA=\"255\" alpha=\"100\"/>\n"
            + "<sequenceGlyph divideFrame=\"2\" loop=\"false\">\n"
            + "<region name=\"film1\" image=\"composite\" x=\"694\" y=\"0\" width=\"124\" height=\"96\"/>\n"
            + "<frame x=\"628\" y=\"491\" alpha=\"100\"/>\n"
            + "<region name=\"film2\" image=\"composite\" x=\"818\" y=\"0\" width=\"124\" height=\"96\"/>\n"
            + "<frame x=\"763\" y=\"491\" alpha=\"100\"/>\n"
            + "</sequenceGlyph>\n"
            + "</animation>\n";

    @Test
    public void theDiscsAnimationShowsWhileTheXletStartsAndLeavesForTheMenu() throws Exception {
        File disc = PlayerHarness.discWith(PlayerHarness.sampleSettings());
        Files.write(new File(disc, "BDMV/JAR/88888/loadingAnimation.xml").toPath(), ANIMATION.getBytes());
        // The expected plate colour is read from the composite image itself rather than
        // hard-coded, so the test follows whatever image the sample disc ships.
        Color plate = new Color(ImageIO.read(new File(disc, "BDMV/JAR/88888/LoadingComposite1.png")).getRGB(10, 10));
        PlayerHarness harness = new PlayerHarness();
        // the trailers' images arrive slowly, so the Xlet takes seconds to start
        harness.server.setBytesPerSecond(1000);
        // harness.start blocks until the menu is built, so it runs here while the main thread
        // samples pixels; a failure is rethrown unchecked and ends only this thread.
        Thread starting = new Thread(() -> {
            try {
                harness.start(disc);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Robot robot = new Robot();
        starting.start();
        try {
            // pixel returns null until the window shows, so the wait keeps polling rather than
            // failing early.
            PlayerHarness.waitFor("the animation's backdrop", () -> BACKDROP.equals(pixel(robot, 10, 10)));
            assertEquals(plate, pixel(robot, 700, 500));
            // Once start returns, the menu has replaced the animation, so the remaining checks
            // describe the state after loading.
            starting.join();

            assertSame(harness.xlet.screens[0], harness.xlet.getCurrent());
            // The animation's image must be released once it ends.
            assertNull(LoadingImages.loadPlate);
            assertNotEquals(BACKDROP, pixel(robot, 10, 10));
        } finally {
            // Joining again is harmless if the thread already ended, and it keeps stop from
            // running while start is still in progress.
            starting.join();
            harness.stop();
        }
    }

    /** The colour the window shows at a point of the 1920x1080 plane, or null while it is not shown. */
    private static Color pixel(Robot robot, int x, int y) {
        Component canvas = PlayerHarness.canvas();
        // getLocationOnScreen throws on a component that is not showing, hence the early null.
        if (canvas == null || !canvas.isShowing()) {
            return null;
        }
        Point origin = canvas.getLocationOnScreen();
        // Plane coordinates become screen coordinates by adding the canvas origin; for example,
        // origin 100,50 turns 10,10 into 110,60.
        return robot.getPixelColor(origin.x + x, origin.y + y);
    }
}
