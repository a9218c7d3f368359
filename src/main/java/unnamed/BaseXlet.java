/*
 * Runs an Xlet session on a worker thread. runSession sets up the screen, playback and subclass
 * hooks, runs a fixed-rate frame loop until interrupted, and always tears down afterwards.
 * destroyXlet ends the session by interrupting and joining that thread. Actions queued through
 * scheduleAction are handled by the default updateInput, which the loop calls while holding
 * PlaybackManager.lock.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

public class BaseXlet implements AppCallback, KeyListener, Xlet
{
  protected XletContext context;
  protected ComponentGroup screen;
  private Thread gameThread;
  private TimerQueue actionQueue;

  /**
   * Initializes Xlet environment.
   */
  public void initXlet(XletContext context)
  {
    this.context = context;
    screen = null;
    gameThread = null;
    actionQueue = new TimerQueue();
  }

  /**
   * Creates a new worker thread and starts it.
   */
  public void startXlet()
  {
    gameThread = createThread();
    gameThread.start();
  }

  public void pauseXlet()
  {
  }

  public void destroyXlet(boolean unconditional)
  {
    stopThread();
    System.gc();
  }

  public void runSession()
  {
    try
    {
      setUp();
      gameLoop();
    }
    finally
    {
      tearDown();
    }
  }

  
  /**
   * Screen and PlaybackManager are initialised before the resolution, screen, state and input
   * hooks run; tearDown undoes these steps in roughly reverse order.
   */
  public final void setUp()
  {
    Screen.init();
    Screen.show();
    Screen.addKeyListener(this);

    PlaybackManager.initialize(createPlatform(), context, this);

    setResolution();
    createScreen();
    initState();
    initInput();
  }

  public final void tearDown()
  {
    System.out.println("Interrupted " + Thread.currentThread().isInterrupted());

    PlaybackManager.stop();

    releaseInput();
    releaseState();
    resetResolution();

    PlaybackManager.shutdown();

    Screen.removeKeyListener(this);
    Screen.shutdown();
  }

  public void keyTyped(KeyEvent ignored)
  {
  }

  public void keyPressed(KeyEvent ignored)
  {
  }

  public void keyReleased(KeyEvent ignored)
  {
  }

  public void scheduleAction(long delay, Action task)
  {
    actionQueue.schedule(delay, task);
  }

  public void cancelAction(Action task)
  {
    actionQueue.cancel(task);
  }

  protected void initState()
  {
  }

  protected void releaseState()
  {
  }

  protected void initInput()
  {
  }

  protected void releaseInput()
  {
  }

  protected synchronized void gameLoop()
  {
    long delay = 0L;
    // The value returned by getFrameDuration is used as the frame length, so it must not be zero or
    // the divisions below fail.
    long frameDuration = screen.getFrameDuration();

    // Thread.interrupted clears the interrupt flag when it returns true, so the loop ends with the
    // flag reset.
    while (!Thread.interrupted())
    {
      Screen.markFrameTime();
      synchronized (PlaybackManager.lock)
      {
        updateInput();
        int newFrames;
        // delay carries leftover time between passes: with frameDuration 100 and delay 250, two
        // frames tick and 50 remains, while a delay of exactly 100 ticks nothing and is carried
        // forward.
        if (delay > frameDuration)
        {
          newFrames = (int)(delay / frameDuration);
          delay -= frameDuration * newFrames;
        }
        else
        {
          newFrames = 0;
        }

        screen.tick(newFrames);
        screen.repaint();
      }
      // The sleep runs outside the lock, so other threads can take PlaybackManager.lock between
      // frames.
      delay += Screen.sleepUntilFrame(frameDuration);
    }
  }

  protected void createScreen()
  {
    screen = new ComponentGroup(41);
  }

  protected void setResolution()
  {
    ScreenBuffer.createBuffer(1920, 1080);
  }

  protected void resetResolution()
  {
    ScreenBuffer.disposeBuffer();
  }

  protected void updateInput()
  {
    actionQueue.fireExpired();
  }

  protected MediaPlayerFactory createPlatform()
  {
    return new PlayerManager();
  }

  private Thread createThread()
  {
    return new WorkerThread(this);
  }

  private void stopThread()
  {
    // startXlet may never have run, leaving no thread to stop.
    if (gameThread == null)
      return;
    gameThread.interrupt();
    try
    {
      gameThread.join();
    }
    catch (InterruptedException ex)
    {
      // Restores the interrupt flag that the interrupted join cleared.
      Thread.currentThread().interrupt();
    }
  }
}
