/*
 * A timer task that, on each run, hands its timer to TimeoutTimer.handleTimeout.
 */
package unnamed;

import java.util.TimerTask;

class UpdateTask extends TimerTask {
    private final TimeoutTimer owner;

    UpdateTask(TimeoutTimer o) {
        owner = o;
    }

    public void run() {
        TimeoutTimer.handleTimeout(owner);
    }
}
