package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/**
 * A rectangular cell of an image.
 */
public class ImageSlice {
    /**
     * The base image containing the cell.
     */
    private java.awt.Image image;

    /**
     * The file name of the cell's base image.
     */
    private String source;

    /**
     * The x coordinate of the cell's origin point.
     */
    private int originX;

    /**
     * The y coordinate of the cell's origin point.
     */
    private int originY;

    /**
     * The cell's width.
     */
    private int width;

    /**
     * The cell's height.
     */
    private int height;

    /**
     * Creates an image cell with the given parameters.
     *
     * @param image the base image
     * @param source the image's file name
     * @param x the cell's origin x coordinate
     * @param y the cell's origin y coordinate
     * @param w the cell's width
     * @param h the cell's height
     */
    public ImageSlice(java.awt.Image image, String source, int x, int y, int w,
                      int h)
    {
        this.image = image;
        this.source = source;
        this.originX = x;
        this.originY = y;
        this.width = w;
        this.height = h;
    }

    /**
     * Draws a portion of the cell to the target graphics at the specified
     * position. Source coordinates are relative to the cell's origin.
     *
     * @param g the Graphics object to draw into
     * @param destX1 the target rect's first corner x coordinate
     * @param destY1 the target rect's first corner y coordinate
     * @param destX2 the target rect's second corner x coordinate
     * @param destY2 the target rect's second corner y coordinate
     * @param srcX1 the source rect's first corner x coordinate
     * @param srcY1 the source rect's first corner y coordinate
     * @param srcX2 the source rect's second corner x coordinate
     * @param srcY2 the source rect's second corner y coordinate
     */
    public void drawRegion(Graphics g, int destX1, int destY1, int destX2,
                         int destY2, int srcX1, int srcY1, int srcX2, int srcY2)
    {
        // A null observer means no image updates are reported; a partly loaded image may draw
        // incomplete.
        g.drawImage(this.image, destX1, destY1, destX2, destY2,
                    this.originX + srcX1, this.originY + srcY1,
                    this.originX + srcX2, this.originY + srcY2, null);
    }

    /**
     * Returns the cell's width.
     *
     * @return the width
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Returns the cell's height.
     *
     * @return the height
     */
    public int getHeight() {
        return this.height;
    }
}
