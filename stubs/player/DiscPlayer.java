// Stand-in for the Blu-ray player: it does the player's part for this disc and no more. It sets
// the player's system properties, finds its playlist player for JMF, starts the Xlet with an
// XletContext, maps the keyboard onto the remote, and on a title change prints the title and the
// registers the titles share, then destroys the Xlet.
package player;

import java.awt.AWTEvent;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.function.IntConsumer;

import javax.media.PackageManager;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;

public class DiscPlayer extends ServiceContextFactory implements XletContext {
    /** Keyboard keys for the remote's keys that a keyboard lacks. */
    private static final Map<Integer, Integer> REMOTE = new HashMap<Integer, Integer>();
    static {
        REMOTE.put(KeyEvent.VK_P, 19);   // pause
        REMOTE.put(KeyEvent.VK_L, 415);  // play
        REMOTE.put(KeyEvent.VK_S, 425);  // stop
        REMOTE.put(KeyEvent.VK_M, 461);  // popup menu
    }

    private final Map<String, Object> xletProperties = new HashMap<String, Object>();
    private final IntConsumer afterTitleChange;
    public final Xlet xlet;

    /**
     * Inserts the disc into a player whose storage (binding unit and persistent) is under the
     * given folder. afterTitleChange is given the selected title once the Xlet is destroyed.
     */
    public DiscPlayer(File disc, File storage, IntConsumer afterTitleChange) throws Exception {
        File bindingUnit = new File(storage, "bindingunit");
        File persistent = new File(storage, "persistent");
        bindingUnit.mkdirs();
        persistent.mkdirs();
        System.setProperty("bluray.vfs.root", disc.getAbsolutePath());
        System.setProperty("bluray.bindingunit.root", bindingUnit.getAbsolutePath());
        System.setProperty("dvb.persistent.root", persistent.getAbsolutePath());
        System.setProperty("bluray.profile.2", "YES");
        System.setProperty("aacs.bluray.online.capability", "YES");

        Vector<String> prefixes = new Vector<String>();
        prefixes.add("player");
        prefixes.addAll(PackageManager.getProtocolPrefixList());
        PackageManager.setProtocolPrefixList(prefixes);
        PackageManager.setContentPrefixList(prefixes);

        xletProperties.put("dvb.org.id", organizationId(disc));
        xletProperties.put("dvb.app.id", "4001");
        this.afterTitleChange = afterTitleChange;
        xlet = (Xlet) Class.forName("title.DownloadManagerXletUSA").getDeclaredConstructor().newInstance();
    }

    /** The organization id of the disc's certificate (4 bytes at offset 40), in hex. */
    private static String organizationId(File disc) throws Exception {
        try (RandomAccessFile certificate = new RandomAccessFile(new File(disc, "CERTIFICATE/id.bdmv"), "r")) {
            certificate.seek(40);
            return Integer.toHexString(certificate.readInt());
        }
    }

    public void start() {
        xlet.initXlet(this);
        xlet.startXlet();
    }

    /**
     * Only dvb.org.id and dvb.app.id are set; any other key, javax.tv.xlet.args included, gives
     * null here.
     */
    public Object getXletProperty(String key) {
        return xletProperties.get(key);
    }

    public ServiceContext getServiceContext(XletContext context) {
        return new ServiceContext() {
            // Starts no new title, unlike a player: it prints the title and the shared registers,
            // destroys the Xlet and hands the title to afterTitleChange.
            public void select(Service service) {
                RegisterAccess registers = RegisterAccess.getInstance();
                int title = ((BDLocator) service.getLocator()).getTitleNumber();
                System.out.println("title " + title + " selected: GPR 1500="
                        + registers.getGPR(1500) + " GPR 1510=" + registers.getGPR(1510) + " GPR 1999=" + registers.getGPR(1999));
                // The Xlet selects from its own thread, which destroyXlet waits for.
                new Thread(() -> {
                    xlet.destroyXlet(true);
                    afterTitleChange.accept(title);
                }, "title change").start();
            }
        };
    }

    /** Arguments: the disc folder and the player's storage folder. */
    public static void main(String[] args) throws Exception {
        DiscPlayer player = new DiscPlayer(new File(args[0]), new File(args[1]), title -> System.exit(0));
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(event -> {
            Integer remote = REMOTE.get(event.getKeyCode());
            if (remote != null) {
                event.setKeyCode(remote);
            }
            return false;
        });
        Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
            if (event.getID() == WindowEvent.WINDOW_CLOSING) {
                // Not on the event thread: the Xlet's tear-down disposes its window through it.
                new Thread(() -> {
                    player.xlet.destroyXlet(true);
                    System.exit(0);
                }, "close").start();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        player.start();
    }
}
