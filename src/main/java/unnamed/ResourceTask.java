package unnamed;

/**
 * Pairs a Lifecycle with a name. acquire and release run while holding PlaybackManager.lock, so
 * they never overlap the player's prefetch and stop handshakes.
 */
public class ResourceTask {
    private final Lifecycle monitor;
    private final Lifecycle resource;
    private final String name;

    public ResourceTask(Lifecycle resource, String name) {
        // The monitor is built from this inside the lock, so it sees name and resource already
        // set.
        Object o = PlaybackManager.lock;
        synchronized (o) {
            this.resource = resource;
            this.name = name;
            monitor = new ButtonBinding(this);
        }
    }

    public void start2() {
        new ConnectionTestThread(this).start();
    }

    private void releaseResource() {
        Object o = PlaybackManager.lock;
        synchronized (o) {
            resource.onExit();
        }
    }

    private void acquireResource() {
        Object o = PlaybackManager.lock;
        synchronized (o) {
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
