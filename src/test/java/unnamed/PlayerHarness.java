package unnamed;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.bluray.system.RegisterAccess;

import bdlive.BDLiveServer;
import player.DiscPlayer;
import title.DownloadManagerXletUSA;

/**
 * Starts the BD-Live stand-in and the stand-in player with the Xlet on a disc, as
 * stubs/play.sh does, and presses the remote's keys. Tests run in target/classes.
 */
class PlayerHarness {
    /**
     * Relative paths resolve from target/classes, the working directory.
     */
    static final File DISC = new File("../../src/main/disc");
    static final String SETTINGS = "BDMV/JAR/88890/dmanager.properties";
    static final File SERVER_DATA = new File("../../stubs/bdlive/data");

    final BDLiveServer server;
    final List<Integer> titles = new CopyOnWriteArrayList<Integer>();
    final File storage;
    DiscPlayer player;
    DownloadManagerXletUSA xlet;

    PlayerHarness() throws Exception {
        this(SERVER_DATA);
    }

    PlayerHarness(File serverData) throws Exception {
        // Port 0 lets the server take a free port; start() returns it, and the proxy properties
        // route the Xlet's HTTP through it.
        server = new BDLiveServer(serverData, 0);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        storage = Files.createTempDirectory("player").toFile();
    }

    /** Starts the Xlet and waits for the menu playlist to start and the menu to be built. */
    PlayerHarness start(File disc) throws Exception {
        // Reset so that every start begins on page 0 rather than on a page index left over from an
        // earlier run.
        RegisterAccess.getInstance().setGPR(1510, 0);
        titles.clear();
        // titles records every title selection in order; start clears it.
        player = new DiscPlayer(disc, storage, titles::add);
        xlet = (DownloadManagerXletUSA) player.xlet;
        player.start();
        // Waits past a null current and past the menu bar, until a page or another screen holds
        // the focus.
        waitFor("the menu", () -> xlet.getCurrent() != null && xlet.getCurrent() != xlet.menuBar);
        return this;
    }

    PlayerHarness start() throws Exception {
        return start(DISC);
    }

    /** The Xlet's canvas in the player's window, or null while there is no window. */
    static Component canvas() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isDisplayable() && frame.getComponentCount() > 0) {
                Container scene = (Container) frame.getComponent(0);
                // The first displayable frame with children holds the scene, and the scene's first
                // component is the canvas.
                return scene.getComponentCount() > 0 ? scene.getComponent(0) : null;
            }
        }
        return null;
    }

    /** Presses a key on the remote: the key listeners of the Xlet's canvas receive it. */
    void key(int code) {
        Component canvas = canvas();
        if (canvas == null) {
            fail("no window to press a key in");
        }
        // The listeners are called directly on the calling thread, so the Xlet has handled the key
        // before key() returns.
        KeyEvent event = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : canvas.getKeyListeners()) {
            listener.keyPressed(event);
        }
    }

    /** The sample disc's dmanager.properties. */
    static String sampleSettings() throws Exception {
        return new String(Files.readAllBytes(new File(DISC, SETTINGS).toPath()));
    }

    /** A copy of the sample disc, with the given dmanager.properties. */
    static File discWith(String settings) throws Exception {
        File disc = Files.createTempDirectory("disc").toFile();
        // Files.walk lists a directory before its contents, so each directory exists before its
        // files are copied.
        for (File file : Files.walk(DISC.toPath()).map(p -> p.toFile()).toArray(File[]::new)) {
            File copy = new File(disc, DISC.toPath().relativize(file.toPath()).toString());
            if (file.isDirectory()) {
                copy.mkdirs();
            } else {
                Files.copy(file.toPath(), copy.toPath());
            }
        }
        Files.write(new File(disc, SETTINGS).toPath(), settings.getBytes());
        return disc;
    }

    /** Waits up to 20 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a title change and returns the selected title. */
    int selectedTitle() throws InterruptedException {
        waitFor("a title change", () -> !titles.isEmpty());
        return titles.get(0);
    }

    static int gpr(int number) {
        return RegisterAccess.getInstance().getGPR(number);
    }

    void stop() {
        if (titles.isEmpty() && player != null) {
            xlet.destroyXlet(true);
        }
        server.stop();
    }
}
