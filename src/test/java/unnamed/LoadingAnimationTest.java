package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** J1 with the disc's own loading animation: AnimationPlayer plays it instead of AnimationThread. */
public class LoadingAnimationTest {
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
    public void theDiscsAnimationRunsWhileTheXletStartsAndLeavesForTheMenu() throws Exception {
        File disc = PlayerHarness.discWith(new String(Files.readAllBytes(new File(PlayerHarness.DISC, "BDMV/JAR/88890/dmanager.properties").toPath())));
        Files.write(new File(disc, "BDMV/JAR/88888/loadingAnimation.xml").toPath(), ANIMATION.getBytes());
        PlayerHarness harness = new PlayerHarness().start(disc);
        try {
            assertSame(harness.xlet.screens[0], harness.xlet.getCurrent());
            assertNull(LoadingImages.loadPlate);

            GlyphParser parser = new GlyphParser(new ComponentGroup(41));
            FileLoader.loadFile(new File(disc, "BDMV/JAR/88888/loadingAnimation.xml"), parser);
            assertEquals(2, parser.getGlyphs().length);
            assertEquals(694, parser.getGlyphs()[0].getWidth());
            assertEquals(2, parser.getSequences()[0].getFrameCount());
            assertEquals(2, parser.getDivideFrames()[0]);
            assertFalse(parser.getLoops()[0]);
        } finally {
            harness.stop();
        }
    }
}
