package unnamed;

/**
 * Default item in the submenus.
 */
public class ItemController extends NavigableItem implements LoadingCallback {

	public int flagIndex;
	
	private int state = 0;
	private NavigationXlet owner;

	public SceneBase controller;

	


	/**
	 * This is shared by all items and is set to make the next onActivate go through its toggle-off
	 * path.
	 */
	public static boolean pendingToggle = false;



	public boolean focused;




	/**
	 * Creates a new ItemController instance.
	 * 
	 * @param owner      the owning xlet
	 * @param controller the scene that holds the buttons
	 * @param index      the index of this item's screen flag
	 * @param focused    passed to the superclass
	 */
	public ItemController(NavigationXlet owner, SceneBase controller, int index, boolean focused) {
		super(owner, controller, focused);
		
		this.owner = owner;
		this.controller = controller;
		this.flagIndex = index;





		// The index must be valid in the owner's screen flags. A set flag starts the item in state
		// 2.
		final boolean active = owner.getScreenFlags()[index];
		setActive(active);

		// This reads both buttons, so the controller's buttons must already exist.
		updateFocusFlag();
	}
	

	/**
	 * Jumps to the previous state.
	 */
	public void onLeft() {
		// A side-by-side layout switches between the two buttons with left and right. The stacked
		// layout handles them in onDown and onUp.
		if (focused && getState() == 2 && getIndex() == 1) {
			moveTo(0);
		}
		else {
			super.onLeft();
		}
	}
	
	/**
	 * Jumps to the next state.
	 */
	public void onRight() {
		if (focused && getState() == 2 && getIndex() == 0) {
			moveTo(1);
		}
		else {
			super.onRight();
		}
	}

	public void onDown() {
		if (!focused && getState() == 2 && getIndex() == 0) {
			moveTo(1);
		}
		else {
			super.onDown();
		}
	}
	
	public void onUp() {
		if (!focused && getState() == 2 && getIndex() == 1) {
			moveTo(0);
		}
		else {
			super.onUp();
		}
	}

	/**
	 * Updates the navigation state based on the selected option.
	 * 
	 * @param index the integer index of the selected option
	 */
	public void onChange(int index) {
		switch (index) {
		case 0:
			// States are 0 closed, 1 submenu open, and 2 active.
			switch (state) {
			case 0:
				
				enterSubmenu();
				
				break;

			case 1:
				
				pendingToggle = true;
				
				((MenuPage)owner.downloadScreen.scene).progress.hide();
				
				state = 0;
				moveTo(0);
				controller.deactivatePrimary();
				controller.activateSecondary();
				
				break;

			case 2:
				
				owner.tuneCurrent();
				
				break;
				
			default:
				return;
			}
			
			break;
			
		case 1:
			owner.navigateTo(owner.deleteConfirmScreen);
			break;
			
		default:
			break;
		}
	}

	public void onActivate() {
		// Without a pending toggle, a finished load activates the item and sets its flag.
		if(!pendingToggle) {
			owner.goBack();
			
			state = 2;
			moveTo(0);
			controller.deactivatePrimary();
			controller.showButtons();
			
			owner.setFlag(this.flagIndex, true);
		}
		else {
			// The shared flag is consumed here, so only one activation is turned off.
			pendingToggle = false;
			
			owner.goBack();
			
			state = 0;
			moveTo(0);
			controller.deactivatePrimary();
			controller.activateSecondary();
			
			owner.setFlag(this.flagIndex, false);
		}
	}
	
	

	

	public void onToggle() {
		state = 0;
		moveTo(0);
		controller.hideButtons();
		controller.activateSecondary();
		
		owner.setFlag(this.flagIndex, false);
	}
	

	
	/**
	 * Enters the submenu.
	 */
	public void enterSubmenu() {
		// The state is set before navigating, so enterLayout during the change sees the submenu
		// state.
		state = 1;
		
		owner.navigateTo(owner.downloadScreen);
		
		moveTo(0);
		controller.deactivateSecondary();
		controller.activatePrimary();
		
	}
	
	public void enterLayout() {
		controller.updateSecondarySlider();
		
		switch(state) {
		case 0:
			controller.activateSecondary();
			
			break;
			
		case 1:
			controller.activatePrimary();
			
			break;
			
		case 2:
			controller.showButtons();
			
			break;
		}
	}
	
	public void exitLayout() {
		controller.updatePrimarySlider();
		
		switch(state) {
		case 0:
			controller.deactivateSecondary();
			break;
			
		case 1:
			controller.deactivatePrimary();
			break;
			
		case 2:
			controller.hideButtons();
			break;
		}
	}
	
	public int getState() {
		return state;
	}
	
	public void setActive(boolean flag) {
		if (flag) {			
			state = 2;
		}
		else {
			state = 0;
		}
	}
	
	public void reset2() {
		switch (state) {
		// In state 2 the selection is 0 when side by side and 1 when stacked.
		case 2:
			if(this.focused) {
				moveTo(0);
			}
			else {
				moveTo(1);
			}
			
			
			break;
			
		default:			
			moveTo(0);
			
			break;
		}
	}


	/**
	 * Sets the focus flag when both buttons lie within 6 pixels of each other vertically.
	 */
	public void updateFocusFlag() {
		// For tops of 100 and 104 the difference is 4, which is less than 6, so the buttons count
		// as side by side.
		this.focused = Math.abs(this.controller.deleteButton.getTop() - this.controller.secondaryButton.getTop()) < 6;
	}




}
