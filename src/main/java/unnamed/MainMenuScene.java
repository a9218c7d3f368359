/*
 * Builds the main menu inside a full-width panel with two buttons whose second choice depends on
 * the user registry: no registration code gives main and login buttons, and a code plus user id
 * "1" or the register flag gives main and switch-user buttons plus a panel showing the code.
 * Whatever the layout, items[1] and items[2] become the selectable buttons.
 */
package unnamed;

public class MainMenuScene extends ButtonGroup
{
	public MainMenuScene(ComponentGroup component)
	{
		super(component);
		
		// The panel starts at (0,600), yet children get screen coordinates such as y 872; Panel
		// only shifts them by how far it later moves.
		Panel mainButtonPanel = new Panel(component, 0, 600, 1920, 480, 0);
		
		
		// Without a registration code the login layout is always used.
		if (NavigationXlet.userRegistry.getRegistrationCode() != null)
		{
			// getUserId() is dereferenced here, so it must not be null once a registration code
			// exists.
			if(NavigationXlet.userRegistry.getUserId().equals("1") ||RegisterAccessor.isUserFlagSet() )
			{
				// Caps the displayed registration code text at 50.
				MultiLineText t = new MultiLineText(mainButtonPanel, StandardFonts.secondaryFont, " ", 899, 872, 2);
				t.setMaxLength(50);
				
				// Positions 1 and 2 must hold the two PercentSequence buttons because the buttons
				// array below takes exactly those indexes.
				items = new Renderable[]
				{
						mainButtonPanel,
						new PercentSequence(mainButtonPanel, new ImageSlice[]
								{
										MainImages.buttonMainN, 
										MainImages.buttonMainA, 
										MainImages.buttonMainN
								}, 549, 872, 1
								),
							
							
								new PercentSequence(mainButtonPanel, new ImageSlice[]
										{
											MainImages.buttonSwitchUserN,
											MainImages.buttonSwitchUserA,
											MainImages.buttonSwitchUserN
										}, 1509, 871, 1),
							
							
								new ImageGlyph(mainButtonPanel, MainImages.panel00, 519, 853, 0),
								new ImageGlyph(mainButtonPanel, MainImages.panel00, 1452, 853, 0),
								new ImageGlyph(mainButtonPanel, MainImages.userPanel,  809, 853, 0),
								new ImageGlyph(mainButtonPanel, MainImages.imageUser,  824, 872, 0),
								t
						
				};
				// t is already in items, so setting its text after the array is built still shows
				// up.
				t.setText(NavigationXlet.userRegistry.getRegistrationCode());
				
				
			}
			else{
			
				// Same layout as the no-code branch below.
				items = new Renderable[]
				          {
								mainButtonPanel,
								
								new PercentSequence(mainButtonPanel, new ImageSlice[]
								{
										MainImages.buttonMainN,
										MainImages.buttonMainA,
										MainImages.buttonMainN
								}, 549, 872, 1),
							
							
								new PercentSequence(mainButtonPanel, new ImageSlice[]
								{
									MainImages.buttonLoginN,
									MainImages.buttonLoginA,
									MainImages.buttonLoginN
								}, 876, 872, 1),
							
							
								new ImageGlyph(mainButtonPanel, MainImages.panel00, 516, 853, 0),
								new ImageGlyph(mainButtonPanel, MainImages.panel00, 809, 853, 0)
				          };			
			}
		}
		else
		{
			items = new Renderable[]
			          {
							mainButtonPanel,
							
							new PercentSequence(mainButtonPanel, new ImageSlice[]
							{
									MainImages.buttonMainN,
									MainImages.buttonMainA,
									MainImages.buttonMainN
							}, 549, 872, 1),
						
						
							new PercentSequence(mainButtonPanel, new ImageSlice[]
							{
								MainImages.buttonLoginN,
								MainImages.buttonLoginA,
								MainImages.buttonLoginN
							}, 876, 872, 1),
						
						
							new ImageGlyph(mainButtonPanel, MainImages.panel00, 516, 853, 0),
							new ImageGlyph(mainButtonPanel, MainImages.panel00, 809, 853, 0)
			          };
		}
		
		// A layout that puts anything other than a PercentSequence at index 1 or 2 fails here with
		// ClassCastException.
		buttons = new PercentSequence[]
		          {
							(PercentSequence) items[1],
							(PercentSequence) items[2]
		          };
	}
}
