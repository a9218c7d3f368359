package unnamed;

/**
 * The no-connection panel with Try Again (button 0) and Cancel (button 1).
 */
public class ConfirmScreen2 extends ButtonGroup
{
  public ConfirmScreen2(ComponentGroup parent)
  {
    super(parent);
    Panel group = new Panel(parent, 0, 0, 1920, 1080, 11);

    items = new Renderable[] { group, new ImageGlyph(group, MainImages.errorPanel, 479, 286, 0), new PercentSequence(group, new ImageSlice[] { MainImages.buttonTryAgainN, MainImages.buttonTryAgainA, MainImages.buttonTryAgainS }, 1128, 835, 2), new PercentSequence(group, new ImageSlice[] { MainImages.buttonCancelN, MainImages.buttonCancelA, MainImages.buttonCancelS }, 1319, 835, 2), new ImageGlyph(group, MainImages.panel01, 1108, 824, 1), new ImageGlyph(group, MainImages.panel02, 1296, 824, 1), new ImageGlyph(group, MainImages.noConnection, 508, 316, 3) };

    buttons = new PercentSequence[] { (PercentSequence)items[2], (PercentSequence)items[3] };
  }
}
