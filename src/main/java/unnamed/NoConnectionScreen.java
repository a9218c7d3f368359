package unnamed;

/**
 * The no-connection panel: ConfirmScreen's Try Again (button 0) and Cancel (button 1) with the
 * no-connection notice in place of the general error.
 */
public class NoConnectionScreen extends ConfirmScreen
{
  public NoConnectionScreen(ComponentGroup parent)
  {
    super(parent);
    // Item 0 must be a Panel and item 6 must already exist; only the notice image changes.
    items[6] = new ImageGlyph((Panel)items[0], MainImages.noConnection, 508, 316, 3);
  }
}
