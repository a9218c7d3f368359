package unnamed;

import java.awt.Graphics2D;

/**
 * An element a ComponentContainer can paint, kept in order by its layer.
 */
public interface Renderable {
    /**
     * Shows or hides the element with its group.
     *
     * @param focused true to show it
     */
    void setFocused(boolean focused);

    /**
     * Tests whether this element intersects the given rect.
     *
     * @param x1 the first corner's x coordinate
     * @param y1 the first corner's y coordinate
     * @param x2 the second corner's x coordinate
     * @param y2 the second corner's y coordinate
     *
     * @return true if yes
     */
    boolean intersects(int x1, int y1, int x2, int y2);

    /**
     * Paints the element.
     *
     * @param g the Graphics object to paint with
     */
    void paint(Graphics2D g);

    /**
     * Returns the element's paint layer.
     *
     * @return the element's paint layer
     */
    int getLayer();
}
