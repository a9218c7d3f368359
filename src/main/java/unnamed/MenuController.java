package unnamed;

/**
 * Handles user interactivity for the on-disc menu.
 */
public class MenuController extends MenuState implements ControlListener, Tickable {
	
	private NavigationXlet owner;

	
	/**
	 * Creates a new MenuController instance.
	 * 
	 * @param owner the owning xlet
	 * @param group the button group
	 */
	public MenuController(NavigationXlet owner, ButtonGroup group) {
		super(group);
		this.owner = owner;
	}
	
	/**
	 * Resets this controller to its default state.
	 */
	public void reset() {
		// Position 0 is the option whose change returns home.
		moveTo(0);
	}
	
	/**
	 * Moves to the next component.
	 */
	public void onLeft() {
		moveNext();
	}

	/**
	 * Move to the previous component.
	 */
	public void onRight() {
		movePrevious();
	}
	

	/*
	 * Returns to the current screen, if there is one.
	 */
	public void onUp() {
		if(NavigationXlet.currentScreen != null) {
			NavigationXlet.currentScreen.enterLayout();
			// The cast fails unless the current screen is a MenuState.
			owner.setScreen((MenuState) NavigationXlet.currentScreen);
		}	
	}

	public void onDown() {
	}
	
	
	public void onToggle() {
		// When the user flag is set the selection jumps to option 0, otherwise to option 1.
		if(RegisterAccessor.isUserFlagSet()) {
			moveTo(0);
		}
		else {
			moveTo(1);
		}
	}

	

	/**
	 * Listens for movement and performs the requested tasks.
	 * 
	 * @param index the current selected state
	 */
	public void onChange(final int index) {
		switch (index) {
			case 0:		
				owner.returnHome();

				break;
				
			case 1:
				owner.navigateTo(owner.connectionScreen);

				break;
				
			default:
				break;
		}
	}
	

	public void onPrimary() {
		owner.onMessage(this);
	}
	
	public void onSecondary() {
		releaseAndWait();		
	}	
	
	private void releaseAndWait() {
		// The flag is cleared before leaving so that a later toggle selects option 1.
		RegisterAccessor.clearUserFlag();
		owner.goToMenu();
	}
	
	public void tick() {
		// Every tick re-runs the action for the selected index, so option 0 or 1 is repeated on
		// each tick.
		onChange(this.getIndex());
	}

	
}
