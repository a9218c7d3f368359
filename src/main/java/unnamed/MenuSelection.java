package unnamed;

/**
 * The no-connection screen: Try Again goes back and runs the action it was given, Cancel only goes
 * back.
 */
public class MenuSelection extends MenuState
{
	private NavigationXlet owner;
	private Tickable next;

	public MenuSelection(NavigationXlet owner, ButtonGroup scene)
	{
		super(scene);
		this.owner = owner;
	}

	public void setNext(Tickable next)
	{
		this.next = next;
	}

	/**
	 * With two buttons, left and right both switch between them.
	 */
	public void onLeft()
	{
		moveNext();
	}

	public void onRight()
	{
		moveNext();
	}

	public void onChange(int index)
	{
		// goBack runs before next, so the action starts from the previous screen; setNext must be
		// called before Try Again.
		owner.goBack();
		if (index == 0)
			next.tick();
	}
}
