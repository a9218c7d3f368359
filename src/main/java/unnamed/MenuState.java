package unnamed;

import java.awt.event.KeyEvent;

/**
 * A screen state over a ButtonGroup: which button is selected, what the remote's keys do, and
 * whether the state is entered (its scene on screen).
 */
public abstract class MenuState
{
	public ButtonGroup scene;
	MenuState parent;
	private int index;
	private boolean entered;

	public MenuState(ButtonGroup scene)
	{
		this.scene = scene;
	}

	/**
	 * Arrows move, Enter selects; other keys do nothing.
	 */
	public void handleKey(int code)
	{
		switch (code)
		{
			case KeyEvent.VK_LEFT:
				onLeft();
				break;
			case KeyEvent.VK_RIGHT:
				onRight();
				break;
			case KeyEvent.VK_UP:
				onUp();
				break;
			case KeyEvent.VK_DOWN:
				onDown();
				break;
			case KeyEvent.VK_ENTER:
				select();
				break;
		}
	}

	public void onLeft()
	{
	}

	public void onRight()
	{
	}

	public void onUp()
	{
	}

	public void onDown()
	{
	}

	/**
	 * Plays the selected button's press, then acts on it.
	 */
	public void select()
	{
		scene.focusButton(index);
		onChange(index);
	}

	/**
	 * Acts on the selected button.
	 */
	public void onChange(int index)
	{
	}

	/**
	 * Sets the selection a state starts with when it is entered.
	 */
	public void reset()
	{
		moveTo(0);
	}

	public void moveTo(int index)
	{
		// The scene gets the old index before it is replaced.
		scene.moveSelection(this.index, index);
		this.index = index;
	}

	public void moveNext()
	{
		// With 3 buttons, 2 goes to 0; scene.buttons must not be empty.
		moveTo((index + 1) % scene.buttons.length);
	}

	public void movePrevious()
	{
		// Adding the length keeps the sum non-negative: from 0 with 3 buttons this gives 2.
		moveTo((index + scene.buttons.length - 1) % scene.buttons.length);
	}

	public int getIndex()
	{
		return index;
	}

	public void enter()
	{
		entered = true;
		// reset comes first so the scene shows the starting selection.
		reset();
		scene.setSelected(index);
	}

	public void exit()
	{
		entered = false;
		scene.release();
	}

	public boolean isEntered()
	{
		return entered;
	}

	public void gainFocus()
	{
		scene.setHighlighted(index);
	}

	/**
	 * Shows no button selected.
	 */
	public void leaveFocus()
	{
		scene.setSelected(-1);
	}

	/**
	 * The state that was current when this one was navigated to.
	 */
	public MenuState getParent()
	{
		return parent;
	}
}
