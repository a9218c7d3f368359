package unnamed;

/**
 * Display element that can be shown, hidden and moved.
 */
public interface Selectable
{
  public abstract void show();

  public abstract void hide();

  public abstract void moveTo(int i, int j);

  public abstract boolean isVisible();

  public abstract boolean isFocused();
}
