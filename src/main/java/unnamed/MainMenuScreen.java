/*
 * Lays out one category's page. The constructor creates the widgets that depend on the category,
 * such as its name, description, image, neighbour icons and button frames. ensureSelectors then
 * groups them with shared artwork into the arrays that MenuScreen's show and hide methods walk.
 * The download button in secondaryItems becomes the page's only selectable button.
 */
package unnamed;

public class MainMenuScreen extends SceneBase
{
  public MainMenuScreen(ComponentGroup parent, TitleItem category)
  {
    super(parent, category);

    menuList = new MultiLineText(fullscreenB, StandardFonts.symbolFont, category.getName(), 552, 256, 1);
    listPanel = new ClipContainer(fullscreenB, 997, 340, 355, 325, 1);
    carousel = new WrappedText(listPanel, StandardFonts.primaryFont, category.getDescription(), 1000, 344, 440, 427, 1);
    playButton = new ImageGlyph(bgPanel, category.getImage(), 546, 327, 1);
    titleLabel = new ImageGlyph(bgPanel, MainImages.downloadMainBg, 521, 260, 0);
    leftArrow = new ImageGlyph(leftPanel, category.getPreviousIcon(), 212, 522, 1);
    rightArrow = new ImageGlyph(rightPanel, category.getNextIcon(), 1441, 522, 1);
    primaryButton = new PercentSequence(centerPanel, category.getFrames(), 1044, 715, 2);
    deleteButton = new PercentSequence(centerPanel, new ImageSlice[] { MainImages.buttonDeleteN, MainImages.buttonDeleteA, MainImages.buttonDeleteS }, 1234, 715, 2);

    secondaryButton = new PercentSequence(primaryPanel, new ImageSlice[] { MainImages.buttonDownloadN, MainImages.buttonDownloadA, MainImages.buttonDownloadS }, 1007, 715, 3);

    // Must run after the fields above are assigned, because the arrays copy their current
    // references and would otherwise hold nulls.
    ensureSelectors();
    // Index 1 of secondaryItems is secondaryButton, so reordering that array breaks this cast.
    buttons = new PercentSequence[] { (PercentSequence)secondaryItems[1] };
  }

  protected void ensureSelectors()
  {
    // Each group array below starts with its container panel, followed by the glyphs created
    // inside that panel.
    items = new Renderable[] { bgPanel, titleLabel, playButton };

    rightButtons = new Renderable[] { rightPanel, new ImageGlyph(rightPanel, MainImages.thumbFrame, 1421, 468, 0), rightArrow };

    leftButtons = new Renderable[] { leftPanel, new ImageGlyph(leftPanel, MainImages.thumbFrame, 192, 468, 0), leftArrow };

    mainButtons = new Renderable[] { fullscreenA, new ImageGlyph(fullscreenA, MainImages.bannerBdLive, 0, 74, 0), new ImageGlyph(fullscreenA, MainImages.textBdLive, 242, 112, 0), new ImageGlyph(fullscreenA, MainImages.arrowLeft, 450, 706, 1), new ImageGlyph(fullscreenA, MainImages.arrowRight, 1422, 706, 1) };

    // scale is the bar image's width and reserved is its height; scale sizes both sliders and both
    // bars below.
    scale = MainImages.barSpace.getWidth();
    reserved = MainImages.barSpace.getHeight();
    // Both sliders clip to the bar image's width at a height of 8. The bars inside them are as
    // wide, and each slider's width shows its bar's share.
    primarySlider = new ClipContainer(fullscreenB, 567, 791, scale, 8, 2);
    secondarySlider = new ClipContainer(fullscreenB, 567, 727, scale, 8, 2);
    primaryBar = new ImageGlyph(primarySlider, MainImages.barSpace, 567, 791, 3);
    secondaryBar = new ImageGlyph(secondarySlider, MainImages.barSpace, 567, 727, 1);
    primaryBar.setWidth(scale);
    secondaryBar.setWidth(scale);

    // secondaryItems is built on primaryPanel and primaryItems on secondaryPanel; each array
    // carries its own copies of the space artwork at the same positions.
    secondaryItems = new Renderable[] { primaryPanel, secondaryButton, new ImageGlyph(primaryPanel, MainImages.buttonPanel, 977, 706, 2), new ImageGlyph(primaryPanel, MainImages.spaceNeeded, 555, 690, 1), new ImageGlyph(primaryPanel, MainImages.spacePanel, 555, 719, 1) };

    primaryItems = new Renderable[] { secondaryPanel, new ImageGlyph(secondaryPanel, MainImages.spaceNeeded, 555, 690, 1), new ImageGlyph(secondaryPanel, MainImages.spacePanel, 555, 719, 1), new ImageGlyph(secondaryPanel, MainImages.buttonPanel, 977, 706, 0), new ImageGlyph(secondaryPanel, MainImages.buttonPanel, 1179, 706, 0), new ImageGlyph(secondaryPanel, MainImages.buttonDeleteN, 1234, 715, 0), new ImageGlyph(secondaryPanel, MainImages.buttonViewN, 1044, 715, 0) };

    // Index 1 must remain primaryButton, because MenuScreen.showButtons casts that element to
    // PercentSequence.
    allButtons = new Renderable[] { centerPanel, primaryButton, deleteButton, new ImageGlyph(centerPanel, MainImages.emptyImage, 564, 787, 0), new ImageGlyph(centerPanel, MainImages.buttonPanel, 977, 706, 0), new ImageGlyph(centerPanel, MainImages.buttonPanel, 1179, 706, 0), new ImageGlyph(centerPanel, MainImages.spaceUsed, 555, 690, 1), new ImageGlyph(centerPanel, MainImages.spacePanel, 555, 719, 1) };

    // footerButtons also holds both sliders and both bars, so showFooter and hideFooter reach them
    // along with the text and list panel.
    footerButtons = new Renderable[] { fullscreenB, carousel, menuList, secondarySlider, primarySlider, primaryBar, secondaryBar, new ImageGlyph(fullscreenB, MainImages.spaceAvailable, 555, 754, 1), new ImageGlyph(fullscreenB, MainImages.spacePanel, 555, 783, 1), listPanel };
  }
}
