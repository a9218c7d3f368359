/*
 * Reacts to playback events for one title. When playback starts, it waits for the resolution and
 * schedules itself one second later through owner. perform then moves to the menu bar, or to the
 * error screen when owner has no screens, unless current has been entered. End of media and
 * requestSync both replay the title from the start.
 */
package unnamed;

public class PlayerHandler extends ClockSyncState implements Action
{
  private NavigationXlet owner;
  private MenuState current;
  private MenuState next;
  public static int instances;

  public PlayerHandler(NavigationXlet owner, MenuState retry, int item)
  {
    super(item);
    this.owner = owner;
    this.current = retry;
    next = this.current;
    instances = 1;
  }

  public void onKey(int c)
  {
    // Key code 461 sends the user home; other keys are ignored.
    if (c == 461)
      owner.returnHome();
  }

  public void onStarted()
  {
    Screen.waitForResolution();
    owner.scheduleAction(1000L, this);
  }

  public void onEndOfMedia()
  {
    PlaybackManager.playTitle(getId(), 0, this);
  }

  public void requestSync()
  {
    setNext(current);
    enqueueUpdate();
  }

  private void enqueueUpdate()
  {
    PlaybackManager.playTitle(getId(), 0, this);
  }

  private void advance()
  {
    if (owner.screens.length >= 1)
    {
      owner.navigateTo(owner.menuBar);
      owner.showCurrentScreen();
    }
    else
    {
      owner.navigateTo(owner.errorScreen);
    }
  }

  public void onStopping()
  {
    next = owner.getCurrent();
    owner.clearCurrent();
    if (NavigationXlet.currentScreen != null)
    {
      NavigationXlet.currentScreen.leaveFocus();
      NavigationXlet.currentScreen.exit();
    }
  }

  public void setNext(MenuState screen)
  {
    next = screen;
  }

  public void perform()
  {
    if (!current.isEntered())
      advance();
  }
}
