/*
 * A timer task that stops the ConnectionChecker it was created with when run.
 */
package unnamed;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {
    private final ConnectionChecker owner;

    ScheduledTask(ConnectionChecker t) {
        owner = t;
    }
    
    public void run() {
        this.owner.stop();
    }
}
