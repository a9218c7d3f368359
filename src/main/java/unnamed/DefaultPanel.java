package unnamed;

/**
 * A timed request that uses a DiscHeaders request.
 */
public class DefaultPanel extends TimedRequest {

	/**
	 * Creates a new DefaultPanel instance.
	 * 
	 * @param listener
	 */
	public DefaultPanel(TimeoutListener listener) {
		super(listener);
		// The request is assigned after the superclass constructor returns, so it is still unset
		// while that constructor runs.
		request = new DiscHeaders();
	}

}
