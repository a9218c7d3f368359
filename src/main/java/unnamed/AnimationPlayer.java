/*
 * Plays a layered frame animation, described by a file under the disc's BDMV/JAR directory, on its
 * own thread. The constructor parses the file into glyphs, frame sequences, per-layer divisors and
 * loop flags. start launches run only if the file existed at construction. run shows everything
 * and renders an increasing frame counter on each pass until interrupted, then hides everything
 * and releases the loader's images. stop interrupts that thread and waits for it.
 */
package unnamed;

import java.io.File;

public class AnimationPlayer implements Runnable
{
  private ComponentGroup display;
  private int[] frameDivisors;
  private boolean[] loops;
  private VisualElement[] effects;
  private FrameSequence[] layers;
  private Thread thread;
  private GlyphParser loader;
  private File file;
  private boolean fileExists;
  private long frameStep;
  private long elapsed;

  public AnimationPlayer(ComponentGroup display, String dirName, String fileName)
  {
    this.display = display;
    loader = new GlyphParser(display);
    String baseDir = BluRayOnlineInfo.getVfsRootPath() + File.separator + "BDMV" + File.separator + "JAR" + File.separator;
    file = new File(baseDir + dirName + File.separator + fileName);
    fileExists = file.exists();
    FileLoader.loadFile(file, loader);
    loadData(loader);
    frameStep = 1L;
    elapsed = 0L;
  }

  private void loadData(GlyphParser ini)
  {
    effects = ini.getGlyphs();
    layers = ini.getSequences();
    frameDivisors = ini.getDivideFrames();
    loops = ini.getLoops();
  }

  public void showAll()
  {
    int i = 0;
    for (int n = effects.length; i < n; i++)
      effects[i].setFocused(true);
    i = 0;
    for (int n = layers.length; i < n; i++)
      layers[i].setVisible(true);
    display.repaint();
  }

  /**
   * Each layer advances once every frameDivisors[i] frames: with divisor 2 and 5 states, frame 25
   * gives 12, which wraps to state 2 when the layer loops and clamps to the last state, 4, when it
   * does not.
   */
  public void renderFrame(int frame)
  {
    for (int i = 0; i < layers.length; i++)
      if (loops[i])
        layers[i].setState(frame / frameDivisors[i] % layers[i].getFrameCount());
      else
        layers[i].setState(Math.min(frame / frameDivisors[i], layers[i].getFrameCount() - 1));
    display.repaint();
  }

  public void start()
  {
    if (fileExists)
    {
      thread = new Thread(this);
      thread.start();
    }
  }

  public void run()
  {

    int frame = 0;
    showAll();
    while (!Thread.currentThread().isInterrupted())
    {
      Screen.markFrameTime();
      renderFrame(frame);
      Screen.getFrameDelay();
      // Wraps the counter back to 0 on int overflow.
      if (++frame < 0)
        frame = 0;
    }
    hideAll();

    release();
  }

  public void stop()
  {
    if (fileExists && thread != null)
    {
      thread.interrupt();
      try
      {
        thread.join();
      }
      catch (InterruptedException ex)
      {
        Thread.currentThread().interrupt();
      }
    }
  }

  public void hideAll()
  {
    int i = 0;
    for (int n = effects.length; i < n; i++)
      effects[i].setFocused(false);
    i = 0;
    for (int n = layers.length; i < n; i++)
      layers[i].setVisible(false);
    display.repaint();
  }

  public void release()
  {
    if (loader != null)
      loader.releaseImages();
  }

  /**
   * Checks the disk again, unlike fileExists, which is fixed at construction and is what start
   * relies on.
   */
  public boolean isFilePresent()
  {
    return file.exists();
  }
}
