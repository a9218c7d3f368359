/*
 * Pairs a Lifecycle resource with a name and a ButtonBinding monitor. Enter and exit calls on the
 * resource run while holding PlaybackManager.lock, which serializes them with the playback event
 * handlers. start hands this task to a new ConnectionTestThread, and the static accessors expose
 * the private members to other package classes.
 */
package unnamed;

public class ResourceTask {
    private final Lifecycle monitor;
    private final Lifecycle resource;
    private final String name;

    public ResourceTask(Lifecycle resource, String name) {
        synchronized (PlaybackManager.lock) {
            this.resource = resource;
            this.name = name;
            monitor = new ButtonBinding(this);
        }
    }

    public void start() {
        new ConnectionTestThread(this).start();
    }

    private void releaseResource() {
        synchronized (PlaybackManager.lock) {
            resource.onExit();
        }
    }

    private void acquireResource() {
        synchronized (PlaybackManager.lock) {
            resource.onEnter();
        }
    }

    static void callAcquire(ResourceTask task) {
        task.acquireResource();
    }

    static void callRelease(ResourceTask task) {
        task.releaseResource();
    }

    static Lifecycle getMonitor(ResourceTask task) {
        return task.monitor;
    }

    static String getName(ResourceTask task) {
        return task.name;
    }
}
