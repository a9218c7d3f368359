package unnamed;

/**
 * Told the outcome of a connection test: onEnter when the connection failed, onExit when it
 * succeeded.
 */
public interface Lifecycle
{
	/**
	 * onEnter means the test failed and onExit that it succeeded.
	 */
	public void onEnter();

	public void onExit();
}
