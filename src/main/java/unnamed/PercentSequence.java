/*
 * FrameSequence whose alpha argument is filledArray(100, images.length); the second constructor
 * expands single x and y through filledArray the same way, so images must not be null.
 */
package unnamed;

public class PercentSequence extends FrameSequence
{
	public PercentSequence(RenderTarget parent, ImageSlice[] images, int[] x, int[] y, int index)
	{
		super(parent, images, x, y, filledArray(100, images.length), index);
	}
	
	public PercentSequence(RenderTarget parent, ImageSlice[] images, int x, int y, int index)
	{
		this(parent, images, filledArray(x, images.length), filledArray(y, images.length), index);
	}
}
