package unnamed;

/**
 * Specifies methods that get invoked on specific timer events.
 */
public interface TimeoutListener {

	/**
	 * Notification of timeout.
	 */
	void onTimeout();

}
