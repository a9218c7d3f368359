package unnamed;

/**
 * Told when a loading animation has run to its end, or was hidden before it.
 */
public interface LoadingCallback
{
	/**
	 * Also called when the animation was hidden early, so it does not mean completion.
	 */
	public void onActivate();
}
