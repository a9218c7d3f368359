/*
 * Screen with two overlapping panels, a primary and a secondary, whose item arrays get focus as a
 * group, plus two slider bars sized from disc space percentages. activateSecondary and showButtons
 * rebuild the selectable buttons and select the first one. Subclasses must fill primaryItems,
 * secondaryItems and the sliders before these methods run, since this class only reads them.
 */
package unnamed;

public class SceneBase extends MenuScreen
{
	/**
	 * Full slider width shared by all scenes; each slider gets this times a percentage, divided by
	 * 100.
	 */
	public static int scale;
	public static int reserved;
	
	ComponentGroup context;
	
	protected Renderable[] primaryItems;
	protected Renderable[] secondaryItems;
	
	public Panel primaryPanel;
	public Panel secondaryPanel;
	public ClipContainer primarySlider;
	public ImageGlyph primaryBar;
	public ClipContainer secondarySlider;
	public ImageGlyph secondaryBar;
	
	
	public PercentSequence deleteButton;
	public PercentSequence secondaryButton;
	
	public SceneBase(ComponentGroup component, TitleItem entry)
	{
		super(component, entry);
		// Both panels cover the same 880x560 area at (521,260) and differ only in the last
		// argument, which Panel takes as alpha.
		primaryPanel = new Panel(component, 521, 260, 880, 560, 1);
		secondaryPanel = new Panel(component, 521, 260, 880, 560, 2);
		context = component;
	}

	
	public void activateSecondary()
	{
		updatePrimarySlider();
		updateSecondarySlider();
		
		// secondaryItems needs at least two entries, because index 1 becomes the only button.
		int n = secondaryItems.length;
		for (int i = 0; i < n; i++)
		{
			secondaryItems[i].setFocused(true);
		}
		
		buttons = new PercentSequence[] {
				(PercentSequence) secondaryItems[1]
		};
		
	    n = buttons.length;
	    // Clears every button to state 0 and then gives the first one state 1, so exactly one
	    // starts in state 1.
	    for (int i = 0; i < n; i++)
	    {
	      PercentSequence b = buttons[i];
	      b.setState(0);
	    }
	    
	    buttons[0].setState(1);
	}
	
	public void deactivateSecondary()
	{
		int n = secondaryItems.length;
		for (int i = 0; i < n; i++)
		{
			secondaryItems[i].setFocused(false);
		}
	}
	
	public void activatePrimary()
	{
		int n = primaryItems.length;
		for (int i = 0; i < n; i++)
		{
			primaryItems[i].setFocused(true);
		}
	}
	
	public void deactivatePrimary()
	{
		int n = primaryItems.length;
		for (int i = 0; i < n; i++)
		{
			primaryItems[i].setFocused(false);
		}
	}
	
	public void hideButtons()
	{
		// Only focus changes; buttons keeps whatever it last held.
		int n = allButtons.length;
		for (int i = 0; i < n; i++)
		{
			allButtons[i].setFocused(false);
		}
		
		
	}
	
	public void showButtons()
	{
		
		updatePrimarySlider();
		updateSecondarySlider();
		
		
		int n = allButtons.length;
		for (int i = 0; i < n; i++)
		{
			allButtons[i].setFocused(true);
		}
		
		// allButtons[1] and allButtons[2] must be PercentSequence instances or the casts fail.
		buttons = new PercentSequence[] {
				(PercentSequence) allButtons[1],
				(PercentSequence) allButtons[2]
		};
		
		
	    n = buttons.length;
	    for (int i = 0; i < n; i++)
	    {
	      PercentSequence b = buttons[i];
	      b.setState(0);
	    }
	    
	    buttons[0].setState(1);
		
	}
	
	public void updatePrimarySlider()
	{
		primarySlider.setWidth(computePrimaryOffset());
		
	}
	
	public void updateSecondarySlider()
	{
		secondarySlider.setWidth(computeSecondaryOffset());
	}
	
	public int computePrimaryOffset(){
		// Multiplying before dividing keeps precision: scale 400 at 33 percent gives 132, where
		// dividing first would give 0.
		return (scale * DiscSpace.getFreePercent()) / 100;
	}
	public int computeSecondaryOffset(){
		// Slider width for the space the current entry's config needs, as a share of disc space.
		return (scale * DiscSpace.percentOf(config.getSpace())) / 100;
	}

}
