/*
 * Keeps child Renderables ordered by layer, paints them clipped to its own rectangle, and forwards
 * repaint requests to its parent only for the part overlapping that rectangle.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

public class ClipContainer extends VisualElement implements RenderTarget
{
	private int altWidth;
	private int altHeight;
	private ArrayList glyphs;
	private Rectangle r;
	
	public ClipContainer(RenderTarget parent, int x, int y, int width, int height, int index)
	{
		this(parent, x, y, width, height, 100, index);
	}
	
	public ClipContainer(RenderTarget parent, int x, int y, int width, int height, int alpha, int index)
	{
		super(parent, alpha, index);
		this.x1 = x;
		this.y1 = y;
		this.altWidth = width;
		this.altHeight = height;
		glyphs = new ArrayList();
		r = new Rectangle();
		
		updateBounds();
	}
	
	public void setWidth(int width)
	{
		if(altWidth == width)
			return;
		repaint();
		altWidth = width;
		updateBounds();
		repaint();
	}
	
	protected void paintContent(Graphics2D g)
	{
		// The current clip is saved into r and restored afterwards, so this box's clip does not
		// carry over to whatever is painted next.
		g.getClipBounds(r);
		g.clipRect(x1, y1, altWidth, altHeight);
		for(int i = 0; i < glyphs.size(); i++)
			getChild(i).paint(g);
		g.setClip(r);
	}
	
	public void drawAt(Renderable child, int index)
	{
		// findInsertIndex puts the child before the first child with a greater layer, so equal
		// layers keep arrival order: layers [1,3,3,5] plus a 3 insert at position 3.
		glyphs.add(findInsertIndex(index), child);
	}
	
	public void draw(Renderable child)
	{
		glyphs.remove(child);
	}
	
	public void fillRegion(int x1, int y1, int x2, int y2)
	{
		if(!isVisible())
			return;
		
		// check to use damaged area only
		x1 = Math.max(this.x1, x1);
		x2 = Math.min(this.x2, x2);
		y1 = Math.max(this.y1, y1);
		y2 = Math.min(this.y2, y2);
		
		// With bounds (0,0)-(100,50), damage (80,40)-(120,90) is forwarded as (80,40)-(100,50); an
		// empty overlap forwards nothing.
		if((x1 < x2) && (y1 < y2))
			parent.fillRegion(x1, y1, x2, y2);
	}
	
	private int findInsertIndex(int i)
	{
		for(int j = 0; j < glyphs.size(); j++) {
			if(getChild(j).getLayer() > i)
				return j;
		}
		
		return glyphs.size();
	}
	
	private Renderable getChild(int index)
	{
		return (Renderable) glyphs.get(index);
	}
	
	private void updateBounds()
	{
		x2 = x1 + altWidth;
		y2 = y1 + altHeight;
	}
}
