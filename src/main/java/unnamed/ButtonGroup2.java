package unnamed;

/**
 * Moves forward to the next page with the same steps as TransitionAnimation: the page goes to the
 * left slot and its right neighbour comes to the centre.
 */
public class ButtonGroup2 extends TransitionAnimation
{
	public ButtonGroup2(ComponentGroup group, BaseXlet2 xlet)
	{
		super(group, xlet);
	}

	public void setViews(MenuScreen page, MenuScreen next)
	{
		setScreens(page, next);
	}
}
