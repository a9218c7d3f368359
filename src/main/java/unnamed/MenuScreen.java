/*
 * Holds the panels that screens with this layout draw into, and walks groups of renderables to
 * focus or unfocus them together. The constructor creates six panels. Subclasses must fill
 * mainButtons, rightButtons, leftButtons, footerButtons, allButtons and items before any show or
 * hide method runs. Moving to another screen goes through static transition objects shared by
 * every instance.
 */
package unnamed;

/**
 * Base class for screens sharing the common panel layout. Allows navigation
 * between the different screens.
 */
public class MenuScreen extends ButtonGroup
{
  protected TitleItem config;
  public static int offsetY;
  public static int leftX;
  public static int rightX;
  protected ComponentGroup display;
  /**
   * The transitions are static and are not set here, so they must be assigned before showPrevious
   * or showNext is called.
   */
  public static BackTransition backTransition;
  public static TransitionAnimation forwardTransition;
  public Panel bgPanel;
  public Panel rightPanel;
  public Panel leftPanel;
  public Panel fullscreenA;
  public Panel fullscreenB;
  public Panel centerPanel;
  protected Renderable[] mainButtons;
  protected Renderable[] rightButtons;
  protected Renderable[] leftButtons;
  protected Renderable[] footerButtons;
  protected Renderable[] allButtons;
  public PercentSequence primaryButton;
  public ImageGlyph titleLabel;
  public ImageGlyph playButton;
  public ImageGlyph rightArrow;
  public ImageGlyph leftArrow;
  public MultiLineText menuList;
  public WrappedText carousel;
  protected ClipContainer listPanel;

  public MenuScreen(ComponentGroup group, TitleItem params)
  {
    super(group);
    display = group;
    config = params;

    bgPanel = new Panel(group, 521, 260, 880, 560, 0);
    rightPanel = new Panel(group, 1421, 468, 306, 201, 0);
    leftPanel = new Panel(group, 192, 468, 306, 201, 0);
    // centerPanel gets the same rectangle as bgPanel but a different last argument.
    centerPanel = new Panel(group, 521, 260, 880, 560, 3);
    fullscreenA = new Panel(group, 0, 0, 1920, 1080, 4);
    fullscreenB = new Panel(group, 0, 0, 1920, 1080, 4);

    // These statics are shared by all instances and are rewritten by each construction: leftX
    // becomes 8 + 192 = 200 and rightX becomes 8 + 1421 = 1429.
    offsetY = 492;
    int padding = 8;
    leftX = (padding + 192);
    rightX = (padding + 1421);
  }

  public void showPrevious(MenuScreen previous)
  {
    backTransition.setViews(this, previous);
  }

  public void showNext(MenuScreen next)
  {
    forwardTransition.setScreens(this, next);
  }

  public void setSelected(int id)
  {
    // After the base selection, the main, right and left groups are focused as well; hideAll
    // undoes the same three groups.
    super.setSelected(id);

    int length = mainButtons.length;
    for (int i = 0; i < length; i++)
    {
      mainButtons[i].setFocused(true);
    }

    length = rightButtons.length;
    for (int i = 0; i < length; i++)
    {
      rightButtons[i].setFocused(true);
    }
    length = leftButtons.length;
    for (int i = 0; i < length; i++)
      leftButtons[i].setFocused(true);
  }

  public void hideAll()
  {
    super.hideAll();

    int length = mainButtons.length;
    for (int i = 0; i < length; i++)
    {
      mainButtons[i].setFocused(false);
    }

    length = rightButtons.length;
    for (int i = 0; i < length; i++)
    {
      rightButtons[i].setFocused(false);
    }
    length = leftButtons.length;
    for (int i = 0; i < length; i++)
      leftButtons[i].setFocused(false);
  }

  public void hideButtons()
  {
    int length = allButtons.length;
    for (int i = 0; i < length; i++)
      allButtons[i].setFocused(false);
  }

  public void showButtons()
  {
    int length = allButtons.length;
    for (int i = 0; i < length; i++)
    {
      allButtons[i].setFocused(true);
    }

    // Rebuilds buttons from allButtons[1], which must be a PercentSequence; every button is reset
    // to state 0, then the first is set to state 1.
    buttons = new PercentSequence[] { (PercentSequence)allButtons[1] };
    int count = buttons.length;
    for (int i = 0; i < count; i++)
    {
      buttons[i].setState(0);
    }
    buttons[0].setState(1);
  }

  public void showFooter()
  {
    int length = footerButtons.length;
    for (int i = 0; i < length; i++)
      footerButtons[i].setFocused(true);
  }

  public void hideFooter()
  {
    int length = footerButtons.length;
    for (int i = 0; i < length; i++)
      footerButtons[i].setFocused(false);
  }

  public void showPanels()
  {
    // Unlike setSelected, this walks items rather than mainButtons, along with the same right and
    // left groups.
    int length = items.length;
    for (int i = 0; i < length; i++)
    {
      items[i].setFocused(true);
    }

    length = rightButtons.length;
    for (int i = 0; i < length; i++)
    {
      rightButtons[i].setFocused(true);
    }
    length = leftButtons.length;
    for (int i = 0; i < length; i++)
      leftButtons[i].setFocused(true);
  }

  public void hidePanels()
  {
    int length = items.length;
    for (int i = 0; i < length; i++)
    {
      items[i].setFocused(false);
    }

    length = rightButtons.length;
    for (int i = 0; i < length; i++)
    {
      rightButtons[i].setFocused(false);
    }
    length = leftButtons.length;
    for (int i = 0; i < length; i++)
      leftButtons[i].setFocused(false);
  }

  public void setPressed(int id)
  {
    // Returns button id to state 0; id must index the current buttons array.
    buttons[id].setState(0);
  }
}
