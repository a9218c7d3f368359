/*
 * A full-screen panel on layer 11 holding the error backdrop, Yes and No buttons of three images
 * each, and a panel02 glyph behind each button on layer 1. The order of buttons makes Yes index 0
 * and No index 1.
 */
package unnamed;

/**
 * Asks whether to delete a downloaded feature: Yes (button 0) or No (button 1).
 */
public class DeleteConfirmScreen extends ButtonGroup
{
  public DeleteConfirmScreen(ComponentGroup parent)
  {
    super(parent);
    Panel group = new Panel(parent, 0, 0, 1920, 1080, 11);

    // Every other item is built into items[0], so all of them hang from that one panel.
    items = new Renderable[] { group, new ImageGlyph(group, MainImages.errorPanel, 479, 286, 0), new PercentSequence(group, new ImageSlice[] { MainImages.buttonYesN, MainImages.buttonYesA, MainImages.buttonYesS }, 1190, 835, 2), new PercentSequence(group, new ImageSlice[] { MainImages.buttonNoN, MainImages.buttonNoA, MainImages.buttonNoS }, 1345, 835, 2), new ImageGlyph(group, MainImages.panel02, 1142, 824, 1), new ImageGlyph(group, MainImages.panel02, 1290, 824, 1) };

    // This order sets the indices that MenuState moves between and passes to onChange.
    buttons = new PercentSequence[] { (PercentSequence)items[2], (PercentSequence)items[3] };
  }
}
