package unnamed;

import java.awt.Graphics;

/**
 * Paints the canvas when the system asks for it.
 */
public interface Paintable
{
	/**
	 * Called whenever the system asks, not only after a change.
	 */
	public void paint(Graphics g);
}
