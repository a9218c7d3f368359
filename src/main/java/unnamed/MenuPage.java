package unnamed;

import java.util.Random;

/**
 * Menu page whose buttons can be selected and which runs a loading
 * animation on request.
 */
public class MenuPage extends ButtonGroup {

	ComponentGroup context;
	
	public Renderable[] elements;
	
	public Panel overlay;
	public ClipContainer barClip;
	
	
	public ImageGlyph bar;
	public ImageGlyph panel;
	
	
	public Panel menuBar;
	

	public MultiLineText percentText;
	
	
	public LoadingProgress progress;
	
	public MenuPage(ComponentGroup controller) {
		super(controller);
		
		this.context = controller;
	}


	
	/**
	 * Selects a menu option
	 * 
	 * @param index the index of the menu option to select
	 */
	public void setSelected(int index) {			
		// Only the button at index gets state 1; an index outside the range leaves every button at
		// state 0.
		for (int i = 0, length = buttons.length; i < length; i++) {
			buttons[i].setState(i == index ? 1 : 0);
		}
		
		// Every entry of elements gets focus whatever index is, and hideAll is the only code here
		// that clears it.
		for (int i = 0, length = this.elements.length; i < length; i++) {
			this.elements[i].setFocused(true);		
		}
	}
	
	public void hideAll() {
		for (int i = 0, length = this.elements.length; i < length; i++) {
			this.elements[i].setFocused(false);		
		}
	}


	/**
	 * Starts the download of the current page's feature; the page is told when it is done.
	 * 
	 * @param item the current page's screen
	 */
	public void setCurrentItem(MenuScreen item) {
		startAnimation((LoadingCallback) NavigationXlet.currentScreen);
	}

	/**
	 * Starts the loading animation with a random length between 10 and 59.
	 * 
	 * @param callback the callback passed to the animation
	 */
	public void startAnimation(LoadingCallback callback) {

		// nextInt(50) yields 0 to 49, so the length lies between 10 and 59 inclusive.
		final int rand = 10 + new Random().nextInt(50);

		// Each call replaces the previous progress without hiding it first.
		progress = new LoadingProgress(context, this, barClip, 0, bar.getWidth(), rand, callback);
		progress.show();
	}
	
}
