/*
 * A two-button menu state where left and right both flip between indexes 0 and 1, and the chosen
 * index leaves the menu through the owning Xlet.
 */
package unnamed;

public class ToggleButton extends MenuState {
    private int toggleState;
    private NavigationXlet owner;
	
	public ToggleButton(NavigationXlet xlet, ButtonGroup buttonGroup) {
		super(buttonGroup);
		this.owner = xlet;
	}
	
	public void reset() {
		this.moveTo(0);
	}

	public void onLeft() {
		// Any index other than 0 goes to 0, so index 1 becomes 0 and index 0 becomes 1.
		toggleState = this.getIndex();

		if (toggleState == 0) {
			toggleState = 1; 
		} else {
			toggleState = 0;
		}
		
		this.moveTo(toggleState);
	}

	public void onRight() {
		toggleState = this.getIndex();
		
		if ( toggleState == 0) {
			toggleState = 1;
		} else {
			toggleState = 0;
		}

		this.moveTo(toggleState);
	}

	public void onUp() {
	}

	public void onDown() {
	}

	/**
	 * Index 0 leaves through exitToDownloadTitle and index 1 through exitToMainMenuTitle; other
	 * indexes do nothing.
	 */
	public void onChange(int index) {
		switch(index) {
		case 0:
			owner.exitToDownloadTitle();									
			break;
		case 1:
			owner.exitToMainMenuTitle();							
			break;
		}
	}
}
