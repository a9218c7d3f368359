package unnamed;

/**
 * The download progress panel: the space bar fills as LoadingProgress runs, with the percentage
 * beside it and Cancel as its button.
 */
public class DownloadScreen extends MenuPage
{
  public DownloadScreen(ComponentGroup parent)
  {
    super(parent);
    overlay = new Panel(parent, 0, 0, 1920, 1080, 11);
    panel = new ImageGlyph(overlay, MainImages.errorPanel, 479, 286, 0);
    barClip = new ClipContainer(overlay, 774, 520, 0, 8, 2);
    // The bar is drawn inside barClip at the same origin, (774, 520).
    bar = new ImageGlyph(barClip, MainImages.barSpace, 774, 520, 0);
    // Shows "0%" until progress is set.
    percentText = new MultiLineText(overlay, StandardFonts.symbolFont, "0%", 900, 560, 2);
    PercentSequence cancel = new PercentSequence(overlay, new ImageSlice[] { MainImages.buttonCancelN, MainImages.buttonCancelA, MainImages.buttonCancelS }, 912, 700, 2);

    // Cancel is the only button, so it is button 0.
    buttons = new PercentSequence[] { cancel };
    elements = new Renderable[] { overlay, panel, new ImageGlyph(overlay, MainImages.spacePanel, 762, 512, 1), bar, percentText, new ImageGlyph(overlay, MainImages.panel02, 888, 689, 1), cancel };
  }
}
