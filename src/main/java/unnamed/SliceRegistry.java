package unnamed;

import java.awt.Image;
import java.util.HashMap;

/**
 * Named sprites cut from loaded images, so that disc data can name the art it wants.
 */
public class SliceRegistry
{
	private static HashMap slices = new HashMap();

	public static ImageSlice register(Image image, String name, int x, int y, int w, int h)
	{
		ImageSlice slice = new ImageSlice(image, name, x, y, w, h);
		// A second slice under the same name replaces the first for every later get.
		slices.put(name, slice);
		return slice;
	}

	/**
	 * Returns null for a name that was never registered.
	 */
	public static ImageSlice get(String name)
	{
		return (ImageSlice) slices.get(name);
	}
}
