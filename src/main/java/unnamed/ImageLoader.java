/*
 * Loads AWT images from a directory or URL and blocks until they are decoded, while keeping a
 * running count and byte estimate of loaded images. init() must run first because every load waits
 * on the one static MediaTracker it creates, and setImageDir() after it, since init() resets the
 * directory. releaseImage() reverses a load's bookkeeping.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class ImageLoader
{
	private static MediaTracker tracker;
	private static File imageDir;
	
	/**
	 * Changed only by registerImage and unregisterImage, so each release must match exactly one
	 * load.
	 */
	private static long imageCount;
	private static long totalBytes;
	
	public static void registerImage(Image image)
	{
		// Estimates 4 bytes per pixel, e.g. 1920x1080 gives 8,294,400; the product is int
		// arithmetic before widening to long.
		long size = 4 * image.getWidth(null) * image.getHeight(null);
		
		imageCount++;
		totalBytes += size;
	}
	
	public static void unregisterImage(Image image)
	{
		long size = 4 * image.getWidth(null) * image.getHeight(null);
		
		imageCount--;
		totalBytes -= size;
	}
	
	public static void init(Component c)
	{
		tracker = new MediaTracker(c);
		// Clears the directory, so a setImageDir call made before init is lost.
		imageDir = null;
	}
	
	public static void setImageDir(File path)
	{
		imageDir = path;
	}
	
	public static void releaseImage(Image image)
	{
		if (image != null)
		{
			unregisterImage(image);
			image.flush();
		}
	}
	
	public static Image loadImage(String name) throws InterruptedException
	{
		return waitForImage(createImage(name));
	}
	
	public static Image loadImage(URL url) throws InterruptedException
	{
		return waitForImage(createImage(url));
	}
	
	public static Image createImage(String name)
	{
		// With imageDir null, new File(null, name) resolves name on its own.
		File file = new File(imageDir, name);
		// A missing file is only reported; an image is still created and returned.
		if (!file.exists())
		{
			System.err.println("Could not find image " + name);
		}
		Image image = Toolkit.getDefaultToolkit().createImage(file.toString());
		return image;
	}
	
	public static Image createImage(URL url)
	{
		Image image = Toolkit.getDefaultToolkit().createImage(url);
		return image;
	}
	
	// Never throws InterruptedException
	public static Image loadImageSafe(String name)
	{
		try
		{
			// Returns null at once if the thread is already interrupted, without starting a load.
			if (Thread.currentThread().isInterrupted()) return null;
			else
			{
				return loadImage(name);
			}
		} catch (InterruptedException e)
		{
			// Sets the flag again so callers further up can still see the interrupt.
			Thread.currentThread().interrupt();
			return null;
		}
	}
	
	// Never throws InterruptedException
	public static Image loadImageSafeFromUrl(URL url)
	{
		try
		{
			if (Thread.currentThread().isInterrupted()) return null;
			else
			{
				return loadImage(url);
			}
		} catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			return null;
		}
	}
	
	private static Image waitForImage(Image image) throws InterruptedException
	{
		// Every image uses ID 0 on one shared tracker, so waitForAll also waits for images other
		// threads are loading at that moment.
		tracker.addImage(image, 0);
		tracker.waitForAll();
		tracker.removeImage(image, 0);
		registerImage(image);
		return image;
	}
}
