package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Base of every drawn element: its bounds (x1, y1 inclusive, x2, y2 exclusive), the target it is
 * drawn into, its paint layer and its alpha in percent. An element is on screen while its parent
 * holds it; every change damages its bounds in the parent, so only that region is painted again.
 */
public abstract class VisualElement implements Renderable
{
	protected RenderTarget parent;
	protected int x1;
	protected int y1;
	protected int x2;
	protected int y2;

	private int alpha;
	private int layer;
	private boolean visible;

	public VisualElement(RenderTarget parent, int layer)
	{
		this(parent, 100, layer);
	}

	public VisualElement(RenderTarget parent, int alpha, int layer)
	{
		this.parent = parent;
		this.alpha = alpha;
		this.layer = layer;
	}

	/**
	 * Puts the element into its parent at its layer, or takes it out; the bounds are damaged
	 * either way.
	 */
	public void setVisible(boolean visible)
	{
		if (this.visible == visible)
			return;

		if (visible)
		{
			// The element is added and marked visible before repaint, because repaint damages
			// nothing while visible is false.
			parent.drawAt(this, layer);
			this.visible = true;
			repaint();
		}
		else
		{
			// The region is damaged while the element still counts as visible; after the flag
			// drops, repaint would do nothing.
			repaint();
			this.visible = false;
			parent.draw(this);
		}
	}

	/**
	 * Shown and hidden with its group: the element is on screen while its group has the focus.
	 */
	public void setFocused(boolean focused)
	{
		setVisible(focused);
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setAlpha(int alpha)
	{
		// An unchanged alpha causes no repaint.
		if (this.alpha == alpha)
			return;

		this.alpha = alpha;
		repaint();
	}

	public int getLayer()
	{
		return layer;
	}

	public int getLeft()
	{
		return x1;
	}

	public int getTop()
	{
		return y1;
	}

	public int getWidth()
	{
		return x2 - x1;
	}

	public int getHeight()
	{
		return y2 - y1;
	}

	public boolean intersects(int x1, int y1, int x2, int y2)
	{
		// Bounds are half-open: an element spanning 0..10 and a region spanning 10..20 touch but
		// do not intersect.
		return this.x1 < x2 && this.x2 > x1 && this.y1 < y2 && this.y2 > y1;
	}

	/**
	 * Damages the element's bounds in its parent; nothing is damaged while it is off screen.
	 */
	protected void repaint()
	{
		if (visible)
			parent.fillRegion(x1, y1, x2, y2);
	}

	/**
	 * Paints the content at the element's alpha, multiplied with the alpha of the enclosing
	 * groups; an alpha of 0 paints nothing.
	 */
	public void paint(Graphics2D g)
	{
		if (alpha <= 0)
			return;

		Composite old = g.getComposite();
		float outer = (old instanceof AlphaComposite) ? ((AlphaComposite) old).getAlpha() : 1f;
		// Alpha is capped at 100. With an outer alpha of 0.5 and alpha 40 the content paints at
		// 0.5 * 40 / 100 = 0.2.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, outer * Math.min(alpha, 100) / 100f));
		paintContent(g);
		// Restored so that siblings painted afterwards are not dimmed by this element's alpha.
		g.setComposite(old);
	}

	protected abstract void paintContent(Graphics2D g);
}
