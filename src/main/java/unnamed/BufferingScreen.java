package unnamed;

/**
 * The downloading notice shown while a trailer waits for its download.
 */
public class BufferingScreen extends ButtonGroup
{
  public BufferingScreen(ComponentGroup parent)
  {
    super(parent);
    Panel group = new Panel(parent, 0, 0, 1920, 1080, 13);

    items = new Renderable[] { group, new ImageGlyph(group, MainImages.panel00, 823, 508, 0), new ImageGlyph(group, MainImages.downloading, 886, 527, 1) };
  }

  public void setBuffering(boolean buffering)
  {
    // True shows item 0; false hides every item, the panel included.
    if (buffering)
      setSelected(0);
    else
      hideAll();
  }
}
