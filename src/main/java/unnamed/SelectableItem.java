/*
 * Two-option confirm state: left or right toggles between options 0 and 1, choosing 0 toggles the
 * parent ItemController and goes back, and choosing 1 only goes back.
 */
package unnamed;

public class SelectableItem extends MenuState
{
	private int selection;
	private NavigationXlet owner;
	public SelectableItem(NavigationXlet owner, ButtonGroup parent)
	{
		super(parent);
		this.owner = owner;
	}
	
	public void onUp()
	{
	}
	
	public void onDown()
	{
	}
	
	public void onLeft()
	{
		// With two options either key flips 0 to 1 and anything else to 0.
		selection = this.getIndex();
		if (selection == 0)
		{
			selection = 1;
		}
		else
		{
			selection = 0;
		}
		moveTo(selection);
	}

	public void onRight()
	{
		selection = this.getIndex();
		if (selection == 0)
		{
			selection = 1;
		}
		else
		{
			selection = 0;
		}
		moveTo(selection);
	}

	public void onChange(int sel)
	{
		switch (sel)
		{
			case 0:
				// The parent must be an ItemController, or this cast fails.
				ItemController deleteController = (ItemController) getParent();
				deleteController.onToggle();
				owner.goBack();
				break;
			case 1:
				owner.goBack();
				break;
		}
	}
	
	public void reset()
	{
		// Starts on option 1, the one that only goes back.
		moveTo(1);
	}
	
}
