/*
 * Builds a full-screen dialog layer with an error panel, a message and two three-state buttons,
 * try again and cancel, and registers those two as the group's buttons.
 */
package unnamed;

public class ConfirmScreen extends ButtonGroup
{
  public ConfirmScreen(ComponentGroup parent)
  {
    super(parent);
    Panel group = new Panel(parent, 0, 0, 1920, 1080, 11);

    items = new Renderable[] { group, new ImageGlyph(group, MainImages.errorPanel, 479, 286, 0), new PercentSequence(group, new ImageSlice[] { MainImages.buttonTryAgainN, MainImages.buttonTryAgainA, MainImages.buttonTryAgainS }, 1128, 835, 2), new PercentSequence(group, new ImageSlice[] { MainImages.buttonCancelN, MainImages.buttonCancelA, MainImages.buttonCancelS }, 1319, 835, 2), new ImageGlyph(group, MainImages.panel01, 1108, 824, 1), new ImageGlyph(group, MainImages.panel02, 1296, 824, 1), new ImageGlyph(group, MainImages.generalError, 508, 316, 3) };

    // These casts depend on the order of items: indexes 2 and 3 must stay the two PercentSequence
    // buttons.
    buttons = new PercentSequence[] { (PercentSequence)items[2], (PercentSequence)items[3] };
  }
}
