package unnamed;

import java.util.TimerTask;

/**
 * Timer task that ends a timed request that got no answer in time.
 */
class RequestTimeoutTask extends TimerTask {
    private final TimedRequest owner;

    RequestTimeoutTask(TimedRequest owner) {
        this.owner = owner;
    }

    public void run() {
        // Runs on the Timer's own thread, not on the thread that sent the request.
        TimedRequest.triggerTimeout(owner);
    }
}
