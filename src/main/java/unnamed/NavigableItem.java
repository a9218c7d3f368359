package unnamed;

/**
 * A page in the ring of pages: Left and Right move to its neighbours, Down to the menu bar, Enter
 * selects the page's title (NavigationXlet.tuneCurrent).
 */
public class NavigableItem extends MenuState
{
	protected NavigationXlet owner;
	protected MenuScreen page;
	/** The page's checkConnection setting. */
	protected boolean locked;
	private NavigableItem left;
	private NavigableItem right;

	public NavigableItem(NavigationXlet owner, MenuScreen page, boolean locked)
	{
		super(page);
		this.owner = owner;
		this.page = page;
		this.locked = locked;
	}

	public void setNeighbors(NavigableItem left, NavigableItem right)
	{
		this.left = left;
		this.right = right;
	}

	/**
	 * Going back: the left neighbour comes from the left slot through BackTransition, the mirror of
	 * TransitionAnimation.
	 */
	public void onLeft()
	{
		// Keys are dropped during a transition, so the index moves only once per animation.
		if (TransitionAnimation.isRunning())
			return;

		// The index moves before the transition starts.
		NavigationXlet.previousScreen();
		page.showPrevious(left.page);
	}

	/**
	 * Going forward: the right neighbour comes from the right slot through TransitionAnimation.
	 */
	public void onRight()
	{
		if (TransitionAnimation.isRunning())
			return;

		NavigationXlet.nextScreen();
		page.showNext(right.page);
	}

	/**
	 * Gives the focus to the menu bar, with its button chosen by the user flag.
	 */
	public void onDown()
	{
		if (TransitionAnimation.isRunning())
			return;

		// Focus moves to the bar before onToggle picks its button.
		owner.setScreen(owner.menuBar);
		owner.menuBar.onToggle();
	}

	public void onChange(int index)
	{
		owner.tuneCurrent();
	}

	public void enter()
	{
		super.enter();
		page.showFooter();
	}

	public void exit()
	{
		// The buttons are hidden before the footer, then the base exit releases the scene.
		exitLayout();
		page.hideFooter();
		super.exit();
	}

	/**
	 * Shows the page's buttons.
	 */
	public void enterLayout()
	{
		page.showButtons();
	}

	public void exitLayout()
	{
		page.hideButtons();
	}
}
