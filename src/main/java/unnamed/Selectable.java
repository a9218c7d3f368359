package unnamed;

/**
 * A timed action that a ComponentGroup advances once a frame, from show until it is finished.
 */
public interface Selectable
{
  public abstract void show();

  public abstract void hide();

  public abstract void advance(int frames, int mediaTime);

  public abstract boolean isFinished();

  public abstract boolean usesMediaTime();
}
