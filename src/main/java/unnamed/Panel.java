/*
 * Container that paints its children in layer order, keeping them in coordinates taken from where
 * the panel was built. Moving the panel with setX shifts every child by the same offset while
 * painting, and fillRegion passes requests to the parent with that offset added.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class Panel extends VisualElement implements RenderTarget
{
	protected ArrayList children;

	protected int originX;
	protected int originY;
	
	public Panel(RenderTarget parent, int x, int y, int w, int h, int alpha)
	{
		// zPosition defaults to 100.
		this(parent, x, y, w, h, 100, alpha);
	}
	
	public Panel(RenderTarget parent, int x, int y, int w, int h, int zPosition, int alpha)
	{
		super(parent, zPosition, alpha);
		
		children = new ArrayList();
		
		this.x1 = x;
		this.y1 = y;
		this.x2 = x + w;
		this.y2 = y + h;
		
		originX = x;
		originY = y;
	}
	
	public void setX(int x)
	{
		if (x1 == x) return;
		
		int w = x2 - x1;
		
		repaint(); // paint old position
		
		x1 = x;
		x2 = x + w;
		
		repaint(); // paint new position
	}
	
	protected void paintContent(Graphics2D g)
	{
		// Offset from the original position, e.g. built at x 0 and moved to 200 translates
		// children by 200.
		int tx = x1 - originX;
		int ty = y1 - originY;
		
		g.translate(tx, ty);
		
		ArrayList c = children;
		int n = c.size();
		for (int i = 0; i < n; i++)
		{
			Renderable r = (Renderable) c.get(i);
			r.paint(g);
		}
		
		// Undoes the translation so siblings painted after this panel use the parent's
		// coordinates.
		g.translate(-tx, -ty);
	}
	
	public void drawAt(Renderable component, int layer)
	{
		children.add(findInsertIndex(layer), component);
	}

	public void draw(Renderable component)
	{
		// Removes the child; a component not in the list is ignored by ArrayList.remove.
		children.remove(component);
	}
	
	public void fillRegion(int left, int top, int right, int bottom)
	{
		// A hidden panel passes nothing up to its parent.
		if (!isVisible()) return;

		int tx = x1 - originX;
		int ty = y1 - originY;
		
		parent.fillRegion(left + tx, top + ty, right + tx, bottom + ty);
	}
	
	private int findInsertIndex(int layer)
	{
		ArrayList c = this.children;
		int n = c.size();
		for (int i = 0; i < n; i++)
		{
			Renderable r = (Renderable) c.get(i);
			// Inserts before the first child with a strictly higher layer, so equal layers keep
			// insertion order; layers [0,1,1,2] plus a new 1 puts it at index 3.
			if (r.getLayer() > layer) return i;
		}
		
		return c.size(); // Append
	}
}
