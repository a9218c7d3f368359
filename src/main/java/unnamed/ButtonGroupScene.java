/*
 * Runs a stepped action on one PercentSequence: select() swaps the target between hide() and
 * show(), onStart puts it in state 2 and onFinish returns it to state 1. select() must run before
 * the action starts, because onStart dereferences selected.
 */
package unnamed;

public class ButtonGroupScene extends SteppedAction
{
	private PercentSequence selected;
	
	public ButtonGroupScene(ComponentGroup parent)
	{
		super(parent, 8);
	}
	
	public void select(PercentSequence selected)
	{
		hide();
		this.selected = selected;
		show();
	}
	
	public void onStart()
	{
		selected.setState(2);
	}
	
	public void setStep(int step)
	{
	}
	
	public void onFinish()
	{
		// Only reverts state 2, so a state set by others during the action is left as it is.
		if (selected.getState() == 2)
		{
			selected.setState(1);
		}
	}
}
