/*
 * Draws an ImageSlice at a position, at the slice's own size or an explicit one, keeping the right
 * and bottom edges in step with each move, resize or image swap. Each mutator returns early when
 * nothing changes and otherwise repaints before and after the update, so both the old and the new
 * areas get redrawn.
 */
package unnamed;

import java.awt.Graphics2D;

public class ImageGlyph extends VisualElement
{
	private ImageSlice image;
	private int explicitWidth;
	private int explicitHeight;
	
	private boolean flipHorizontal;
	private boolean flipVertical;
	
	public ImageGlyph(RenderTarget parent, ImageSlice image, int x, int y, int index)
	{
		this(parent, image, x, y, -1, -1, 100, index);
	}
	
	public ImageGlyph(RenderTarget parent, ImageSlice image, int x, int y, int width, int height, int alpha, int index)
	{
		super(parent, alpha, index);
		this.image = image;
		x1 = x;
		y1 = y;
		explicitWidth = width;
		explicitHeight = height;
		
		updateBounds();
	}
	
	public void moveTo(int x, int y)
	{
		if(x1 == x && y1 == y)
			return;
		
		repaint();
		x1 = x;
		y1 = y;
		
		updateBounds();
		
		repaint();
	}
	
	public void scaleTo(int width, int height)
	{
		if(explicitWidth == width && explicitHeight == height)
			return;
		
		repaint();
		
		explicitWidth = width;
		explicitHeight = height;
		
		updateBounds();
		
		repaint();
	}
	
	public void setWidth(int width)
	{
		scaleTo(width, explicitHeight);
	}
	
	public void setBounds(int x, int y, int width, int height)
	{
		if(x1 == x && y1 == y && explicitWidth == width && explicitHeight == height)
			return;
		
		repaint();
		
		x1 = x;
		y1 = y;
		explicitWidth = width;
		explicitHeight = height;
		
		updateBounds();
		
		repaint();
	}
	
	public void setImage(ImageSlice image)
	{
		if(this.image == image)
			return;
		
		repaint();
		
		this.image = image;
		
		updateBounds();
		
		repaint();
	}
	
	protected void paintContent(Graphics2D g)
	{
		int width = image.getWidth();
		int height = image.getHeight();
		
		// Flipping swaps source start and extent: a slice 40 wide gives srcX 40 and srcWidth 0
		// when flipped, against 0 and 40 otherwise.
		int srcX = flipHorizontal ? width : 0, srcY = flipVertical ? height : 0;
		int srcWidth = flipHorizontal ? 0 : width, srcHeight = flipVertical ? 0 : height;
		
		image.drawRegion(g, x1, y1, x2, y2, srcX, srcY, srcWidth, srcHeight);
	}
	
	private void updateBounds()
	{
		// -1 takes the size from the slice: x 10 and a slice 50 wide give x2 60, while an explicit
		// width of 30 gives 40.
		if(explicitWidth == -1)
			x2 = x1 + image.getWidth();
		else
			x2 = x1 + explicitWidth;
		if(explicitHeight == -1)
			y2 = y1 + image.getHeight();
		else
			y2 = y1 + explicitHeight;
	}
}
