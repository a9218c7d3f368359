package unnamed;

/**
 * The Xlet as seen by the parts it hands itself to: it runs actions on its frame loop after a
 * delay.
 */
public interface AppCallback
{
	/**
	 * Queues the task to run on the frame loop once the delay has passed.
	 */
	public void scheduleAction(long delay, Action task);

	/**
	 * Removes a pending action.
	 */
	public void cancelAction(Action task);
}
