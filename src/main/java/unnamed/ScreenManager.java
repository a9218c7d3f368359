package unnamed;

/**
 * The Xlet's stack of screen states. The current state has the focus; a state navigated to
 * remembers the one it came from as its parent, and going back returns the focus there.
 */
public abstract class ScreenManager extends BaseXlet
{
	protected MenuState current;

	public void navigateTo(MenuState state)
	{
		// The parent is set before enter(), so the state already knows where going back leads
		// while it enters.
		state.parent = current;
		current = state;
		state.enter();
	}

	/**
	 * Leaves the current state for its parent.
	 */
	public void goBack()
	{
		MenuState state = current;
		// The parent takes over before exit(); with a null parent no state has the focus, and a
		// further goBack then throws on the null current.
		current = state.getParent();
		state.exit();

		if (current != null)
			current.gainFocus();
	}

	public MenuState getCurrent()
	{
		return current;
	}

	/**
	 * Leaves no state with the focus, so keys go nowhere.
	 */
	public void clearCurrent()
	{
		current = null;
	}
}
