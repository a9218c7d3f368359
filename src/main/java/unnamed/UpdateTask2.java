package unnamed;

import java.util.TimerTask;

/**
 * Timer task that ends a timed request that got no answer in time.
 */
class UpdateTask2 extends TimerTask {
    private final TimedRequest owner;

    UpdateTask2(TimedRequest owner) {
        this.owner = owner;
    }

    public void run() {
        TimedRequest.triggerTimeout(owner);
    }
}
