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
    popup = new ImageGlyph(overlay, MainImages.errorPanel, 479, 286, 0);
    focusIndicator = new ClipContainer(overlay, 774, 520, 0, 8, 2);
    page = new ImageGlyph(focusIndicator, MainImages.barSpace, 774, 520, 0);
    timerTask = new MultiLineText(overlay, StandardFonts.symbolFont, "0%", 900, 560, 2);
    PercentSequence cancel = new PercentSequence(overlay, new ImageSlice[] { MainImages.buttonCancelN, MainImages.buttonCancelA, MainImages.buttonCancelS }, 912, 700, 2);

    buttons = new PercentSequence[] { cancel };
    elements = new Renderable[] { overlay, popup, new ImageGlyph(overlay, MainImages.spacePanel, 762, 512, 1), page, timerTask, new ImageGlyph(overlay, MainImages.panel02, 888, 689, 1), cancel };
  }
}
