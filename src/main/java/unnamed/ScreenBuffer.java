/*
 * Static off-screen image, the same kind Screen.createImage makes, used for composing before
 * copying to the screen. createBuffer must run before any other method, as they all use image or
 * graphics; the two draw methods differ only in which part of the buffer they copy.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

public class ScreenBuffer
{
	public static Image image;
	public static Graphics2D graphics;
	private static int width;
	private static int height;
	
	public static void createBuffer(int width, int height)
	{
		image = Screen.createImage(width, height);
		graphics = (Graphics2D) image.getGraphics();
		
		ScreenBuffer.width = width;
		ScreenBuffer.height = height;
		
		// Starts in Src mode, overwriting alpha, until setSrcOverMode is called.
		setSrcMode();
	}
	
	public static void drawBufferRegion(int x, int y, int w, int h)
	{
		// Rejects sizes larger than the buffer, e.g. a 1920x1080 buffer refuses w 2000.
		if (w <= width && h <= height)
		{
			// Always copies from the buffer's top-left, so callers compose at (0,0) and place the
			// result at (x,y).
			Screen.drawImageRegion(image, x, y, x + w, y + h, 0, 0, w, h);
		}
		else
		{
			throw new IllegalArgumentException("Attempting to draw area larger than buffer");
		}
	}
	
	public static void drawBufferRect(int x, int y, int w, int h)
	{
		if (w <= width && h <= height)
		{
			// Source and destination share coordinates, so the buffer mirrors the screen layout.
			Screen.drawImageRegion(image, x, y, x + w, y + h, x, y, x + w, y + h);
		}
		else
		{
			throw new IllegalArgumentException("Attempting to draw area larger than buffer");
		}
	}
	
	public static void disposeBuffer()
	{
		// Disposes the graphics before the image it draws on; nulling both makes a second call do
		// nothing.
		if (graphics != null)
		{
			graphics.dispose();
			graphics = null;
		}
		if (image != null)
		{
			Screen.disposeImage(image);
			image = null;
		}
	}
	
	public static void setClipRect(int x, int y, int w, int h)
	{
		graphics.setClip(x, y, w, h);
	}
	
	public static void clearClip()
	{
		// null removes any clip.
		graphics.setClip(null);
	}
	
	public static void clearRect(int x, int y, int w, int h)
	{
		Composite oldComposite = graphics.getComposite();
		graphics.setComposite(AlphaComposite.Clear);
		graphics.fillRect(x, y, w, h);
		graphics.setComposite(oldComposite);
	}
	
	public static void setSrcOverMode()
	{
		graphics.setComposite(AlphaComposite.SrcOver);
	}
	
	public static void setSrcMode()
	{
		graphics.setComposite(AlphaComposite.Src);
	}
	
	public static void translateOrigin(int x, int y)
	{
		graphics.translate(x, y);
	}
}
