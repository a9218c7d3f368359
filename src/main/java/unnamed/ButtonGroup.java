/*
 * Drives the look of a menu's buttons: PercentSequence buttons, an optional grid whose rows share
 * one column index, optional group selectors, and optional press and release effects. Subclasses
 * fill the protected arrays, and items must be set before setSelected or hideAll, which loop over
 * it without a null check. The chosen index gets state 1 and the others 0, while setPressed uses
 * 2. moveSelection, focusButton, setPressed and setHighlighted first hide both effects. Selector
 * scenes highlight the focused button, with one extra scene created lazily for each grid row.
 */
package unnamed;

public abstract class ButtonGroup
{
  protected Renderable[] items;
  public PercentSequence[] buttons;
  /**
   * Rows of buttons, each indexed by the same button index as buttons, so every row must be at
   * least that long.
   */
  public PercentSequence[][] buttonGrid;
  public PercentSequence[] groupSelectors;
  protected PercentSequence[] disabledButtons;
  protected ButtonGroupScene selector;
  protected ButtonGroupScene[] selectors;
  protected ComponentGroup group;
  protected Selectable pressEffect;
  protected Selectable releaseEffect;

  public ButtonGroup(ComponentGroup group)
  {
    this.selector = new ButtonGroupScene(group);
    this.group = group;
  }

  /**
   * With a press effect, the effect receives the index and is shown instead of selecting directly;
   * the effect must also implement SelectionListener or the cast throws.
   */
  public void activate(int index) {
    if (this.pressEffect != null) {
      ((SelectionListener)this.pressEffect).onSelect(index);
      this.pressEffect.show();
    }
    else {
      setSelected(index);
    }
  }

  public void setSelected(int index) {
    if (this.releaseEffect != null) {
      this.releaseEffect.hide();
    }
    if (this.buttons != null) {
      int currentIndex = this.buttons.length;
      for (int i = 0; i < currentIndex; i++) {
        // Only the button at index gets state 1; an index outside the array leaves every button at
        // 0.
        this.buttons[i].setState(i == index ? 1 : 0);
      }
    }
    if (this.buttonGrid != null) {
      for (int i = 0; i < this.buttonGrid.length; i++) {
        int currentIndex = this.buttonGrid[i].length;
        for (int j = 0; j < currentIndex; j++) {
          this.buttonGrid[i][j].setState(j == index ? 1 : 0);
        }
      }
    }
    int len = this.items.length;
    for (int i = 0; i < len; i++) {
      // Selecting shows all items, and hideAll hides them again.
      this.items[i].setFocused(true);
    }
    if (this.disabledButtons != null) {
      len = this.disabledButtons.length;
      for (int i = 0; i < len; i++)
        this.disabledButtons[i].setFocused(true);
    }
  }

  public void release()
  {
    if (this.releaseEffect != null)
      this.releaseEffect.show();
    else
      hideAll();
  }

  public void hideAll()
  {
    if (this.pressEffect != null)
      this.pressEffect.hide();
    releaseSelectors();
    int len = this.items.length;
    for (int i = 0; i < len; i++)
      this.items[i].setFocused(false);
    if (this.disabledButtons != null) {
      len = this.disabledButtons.length;
      for (int i = 0; i < len; i++)
        this.disabledButtons[i].setFocused(false);
    }
  }

  public void moveSelection(int prevIndex, int nextIndex)
  {
    if (this.pressEffect != null) this.pressEffect.hide();
    if (this.releaseEffect != null) this.releaseEffect.hide();
    releaseSelectors();

    if (this.buttons != null) {
      // Clearing prev before setting next means that when prevIndex equals nextIndex the button
      // ends at state 1.
      this.buttons[prevIndex].setState(0);
      this.buttons[nextIndex].setState(1);
    }
    if (this.buttonGrid != null) {
      for (int i = 0; i < this.buttonGrid.length; i++) {
        this.buttonGrid[i][prevIndex].setState(0);
        this.buttonGrid[i][nextIndex].setState(1);
      }
    }
    // Group selectors take the index itself as their state, so nextIndex 2 sets state 2.
    if (this.groupSelectors != null)
      for (int i = 0; i < this.groupSelectors.length; i++)
        this.groupSelectors[i].setState(nextIndex);
  }

  public void focusButton(int index)
  {
    if (this.pressEffect != null) {
      this.pressEffect.hide();
    }
    if (this.releaseEffect != null) {
      this.releaseEffect.hide();
    }
    selectIndex(index);
  }

  private void selectIndex(int index) {
    initSelectors();

    // buttons must be non-null here, unlike elsewhere in the class.
    this.selector.select(this.buttons[index]);
    if (this.buttonGrid != null)
      for (int i = 0; i < this.buttonGrid.length; i++)
        this.selectors[i].select(this.buttonGrid[i][index]);
  }

  protected void releaseSelectors()
  {
    if (this.selector != null) {
      this.selector.hide();
    }
    if (this.selectors != null)
      for (int i = 0; i < this.selectors.length; i++)
        this.selectors[i].hide();
  }

  private void initSelectors()
  {
    if (this.selector == null) {
      this.selector = new ButtonGroupScene(this.group);
    }
    // Row selectors are created once, sized to the grid at that moment.
    if ((this.selectors == null) && (this.buttonGrid != null)) {
      this.selectors = new ButtonGroupScene[this.buttonGrid.length];
      for (int i = 0; i < this.buttonGrid.length; i++)
        this.selectors[i] = new ButtonGroupScene(this.group);
    }
  }

  public void setPressed(int index)
  {
    releaseSelectors();
    if (this.pressEffect != null) {
      this.pressEffect.hide();
    }
    if (this.releaseEffect != null) {
      this.releaseEffect.hide();
    }
    if (this.buttons != null)
      this.buttons[index].setState(2);
    if (this.buttonGrid != null)
      for (int i = 0; i < this.buttonGrid.length; i++)
        this.buttonGrid[i][index].setState(2);
  }

  public void setHighlighted(int index)
  {
    if (this.pressEffect != null) {
      this.pressEffect.hide();
    }
    if (this.releaseEffect != null) {
      this.releaseEffect.hide();
    }
    if (this.buttons != null)
      this.buttons[index].setState(1);
    if (this.buttonGrid != null)
      for (int i = 0; i < this.buttonGrid.length; i++)
        this.buttonGrid[i][index].setState(1);
  }
}
