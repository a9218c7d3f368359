/*
 * Static wrapper around the HAVi default scene and one 1920x1080 canvas. init() builds the scene,
 * canvas, key listener chain and image tracker; show() makes them visible and takes the Graphics2D
 * that every measuring and drawing helper uses; shutdown() releases them. It also holds the shared
 * frame clock: markFrameTime records a start, and sleepUntilFrame sleeps out the rest of a frame.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import org.dvb.ui.DVBBufferedImage;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfiguration;

public class Screen
{
	private static HScene scene;
	private static Graphics2D graphics;
	private static long lastFrameTime;
	private static KeyListenerChain keyHandler;
	private static Component canvas;
	private static Paintable painter;
	
	/**
	 * Alpha 0, so unpainted areas of the scene and canvas stay transparent.
	 */
	private static final Color background = new Color(0, 0, 0, 0);
	
	public static void init()
	{
		scene = createHScene();
		canvas = createCanvas();
		// Keys go to the canvas, which hands them to this chain; addKeyListener adds listeners to
		// it later.
		keyHandler = new KeyListenerChain(null);
		
		scene.add(canvas);
		canvas.setBounds(0, 0, 1920, 1080);
		canvas.addKeyListener(keyHandler);
		
		// The canvas becomes the MediaTracker's component, so images can only be loaded after
		// init.
		ImageLoader.init(canvas);
	}
	
	public static void shutdown()
	{
		// Returns at once if init never ran or shutdown already did.
		if (scene == null) return;
		
		if (graphics != null)
		{
			graphics.dispose();
			graphics = null;
		}
		
		canvas.removeKeyListener(keyHandler);
		keyHandler = null;
		
		scene.setVisible(false);
		scene.dispose();
		scene = null;
	}
	
	public static void show()
	{
		scene.setVisible(true);
		canvas.requestFocus();
		// graphics is only set here, so the measuring and drawing helpers need show() first.
		graphics = (Graphics2D) canvas.getGraphics();
		// Src replaces destination pixels, alpha included, instead of blending.
		graphics.setComposite(AlphaComposite.Src);
	}
	
	public static void addKeyListener(KeyListener listener)
	{
		// Ignored after shutdown, when keyHandler is null.
		if (keyHandler != null) keyHandler.addListener(listener);
	}
	
	public static void removeKeyListener(KeyListener listener)
	{
		if (keyHandler != null) keyHandler.removeListener(listener);
	}

	public static Image createImage(int width, int height)
	{
		Image image = new DVBBufferedImage(width, height);
		return image;
	}

	public static void disposeImage(Image image)
	{
		if (image != null)
		{
			// Expects an image from createImage; any other Image type fails the cast.
			image.flush();
			((DVBBufferedImage) image).dispose();
		}
	}
	
	public static int stringWidth(Font font, String string)
	{
		return graphics.getFontMetrics(font).stringWidth(string);
	}

	public static int getAscent(Font font)
	{
		return graphics.getFontMetrics(font).getAscent();
	}
	
	public static int getLineHeight(Font font)
	{
		return graphics.getFontMetrics(font).getHeight();
	}

	public static void drawImageRegion(Image image, int dstX1, int dstY1, int dstX2, int dstY2, int srcX1, int srcY1, int srcX2, int srcY2)
	{
		graphics.drawImage(image, dstX1, dstY1, dstX2, dstY2, srcX1, srcY1, srcX2, srcY2, null);
	}
	
	public static void fillClearRect(int x, int y, int w, int h)
	{
		Composite oldComposite = graphics.getComposite();
		// Clear writes zero colour and alpha; the old composite is restored so later draws are
		// unaffected.
		graphics.setComposite(AlphaComposite.Clear);
		graphics.fillRect(x, y, w, h);
		graphics.setComposite(oldComposite);
	}

	public static void markFrameTime()
	{
		lastFrameTime = System.currentTimeMillis();
	}
	
	public static long getFrameDelay()
	{
		// Sleeps to the 41 ms mark and returns how late the frame was, not a delay still to wait.
		return sleepUntilFrame(41); // 24 fps
	}

	// Return the number of millis the next frame request would have occurred after
	public static long sleepUntilFrame(long requestedDelay)
	{
		// Requested 80 with 30 ms since markFrameTime sleeps 50 and returns 0; with 95 ms since,
		// it skips the sleep and returns 15.
		long delay = requestedDelay - ( System.currentTimeMillis() - lastFrameTime );
		long latency = 0;
		
		if ( delay > 0 )
		{
			sleepMillis(delay);
		}
		else
		{
			latency = -delay;
		}
		
		return latency;
	}
	
	public static void syncToolkit()
	{
		Toolkit.getDefaultToolkit().sync();
	}
	
	private static HScene createHScene()
	{
		HScene hScene = HSceneFactory.getInstance().getDefaultHScene();
		hScene.setBackground(background);
		return hScene;
	}
	
	public static void sleepMillis(long delay)
	{
		try
		{
			Thread.sleep(delay);
		} catch (InterruptedException e)
		{
			// Sets the flag again so loops testing isInterrupted stop.
			Thread.currentThread().interrupt();
		}
	}
	
	public static void waitForResolution()
	{
		// Wait up to 10 seconds
		for (int i = 0; i < 100; i++)
		{
			HGraphicsDevice screen = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
			HScreenConfiguration config = screen.getCurrentConfiguration();
			Dimension resolution = config.getPixelResolution();

			// Returns quietly after the last try even if 1920x1080 never appears.
			if (resolution.width == 1920 && resolution.height == 1080) break;
			
			Screen.sleepMillis(100);
		}
	}

	private static Component createCanvas()
	{
		Component target = new CanvasSurface();
		target.setBackground(background);
		return target;
	}
	
	private static void paintCanvas(Graphics g)
	{
		if (painter == null) return;
		
		// The same lock SubtitleHandler takes, so a repaint and a stream check never overlap.
		synchronized (PlaybackManager.lock)
		{
			painter.paint(g);
		}
	}
	
	static void paint(Graphics g)
	{
		paintCanvas(g);
	}
}
