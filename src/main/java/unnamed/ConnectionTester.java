package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Determines whether there is an Internet connection available.
 */
public class ConnectionTester implements TimeoutListener, Runnable {

	private Lifecycle callback;

	private String url;
	private long intervalMillis;
	
	private final int connectedState = 1;
	private final int disconnectedState = 0;
	/**
	 * The tester starts as disconnected, so the first successful test reports onExit.
	 */
	private int state = disconnectedState;
	
	private Thread thread;

	private TimeoutTimer timeout;
	
	/**
	 * Creates a new ConnectionTester instance.	
	 * 
	 * @param callback the listener notified of connection changes
	 * @param url the URL to test
	 * @param intervalMillis the pause between two tests
	 */
	public ConnectionTester(Lifecycle callback, String url, long intervalMillis) {

		this.url = url;
		this.intervalMillis = intervalMillis;
		this.callback = callback;
		// The thread is created but not started here, and run polls until interrupted.
		thread = new Thread(this);

		// A 60-second guard around a single getResponseCode call.
		timeout = new TimeoutTimer(this, 60 * 1000);

		
		
	}
	
	

	public boolean testConnection() {
		try {
			final URL url = new URL(this.url);

			Log.log("ConnectionTester testing on " + url, 400);

			final HttpURLConnection http = (HttpURLConnection) url.openConnection();


			timeout.startTimer();
			// Any response code, including errors, counts as connected. Only an exception means
			// failure.
			int responseCode = http.getResponseCode();

			timeout.stopTimer();
			http.disconnect();

			Log.log("HTTP response code = " + responseCode, 400);

 		}
		catch (Exception ex) {
			Log.logError(ex, false);
			Log.log("isConnected() returning false", 400);


			timeout.stopTimer();

			return false;
		}
		
		Log.log("isConnected() returning true", 400);

		return true;
	}

	public void run() {
		while (!(Thread.currentThread().isInterrupted())) {
			
			if (testConnection()) {
				// Callbacks fire only on a change of state, not after every test.
				if (state == disconnectedState) {
					callback.onExit();
				}
				state = connectedState;
			}
			else {
				if (state == connectedState) {
					callback.onEnter();
				}
				state = disconnectedState;
			}

			try {
				Thread.sleep(intervalMillis);
			}
			catch (InterruptedException e) {
				// Interrupting the sleep ends the loop, because the catch clears the interrupt
				// flag.
				return;
			}
		}
	}


	public void onTimeout() {
		Log.log("Connection timeout", 400);
		// This runs on the timer thread and reports disconnection even when the state was already
		// disconnected.
		callback.onEnter();

		state = disconnectedState;

	}
}
