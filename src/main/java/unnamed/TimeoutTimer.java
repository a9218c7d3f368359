package unnamed;

import java.util.Timer;

/**
 * Notifies a listener once a specified timeout has expired.
 */
public class TimeoutTimer {

	private TimeoutListener listener;
	private long timeoutMillis;
	private boolean expired;

	private Timer timer = null;
	
	
	/**
	 * Creates a new TimeoutTimer with the specified parameters.
	 * 
	 * @param listener the listener notified on timeout
	 * @param timeoutMillis the timeout in milliseconds
	 */
	public TimeoutTimer(TimeoutListener listener, long timeoutMillis) {
		this.listener = listener;
		this.timeoutMillis = timeoutMillis;
		
	}

	public void startTimer() {
		// Restarting cancels any pending run, so only the most recent schedule can fire.
		if(timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// The single-shot task fires once after timeoutMillis.
		timer.schedule(new UpdateTask(this), timeoutMillis);
	}
	
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}
	
	private void expire() {
		System.out.println("TIMEOUT EXPIRED!");
		markExpired();
		// The listener runs on the timer's thread, not on the caller's.
		listener.onTimeout();
	}
	
	static void handleTimeout(TimeoutTimer timer) {
		timer.expire();
	}
	
	private synchronized void markExpired() {
		// This field is written under the lock but never read here.
		expired = true;
	}
	
	
}
