package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

public class ColorRect extends VisualElement
{
    /**
     * Fills one solid rectangle of the given colour at the given depth and tag.
     */
    public ColorRect(RenderTarget surface, int x, int y, int width, int height,
                     Color color, int depth, int tag)
    {
        super(surface, depth, tag);
        
        // left, top, width and height must be set before layout() derives right and bottom from
        // them.
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
        layout();
        this.color = color;
    }

    public int getLeft()
    {
        return left;
    }

    public int getTop()
    {
        return top;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    protected void paintContent(Graphics2D g2d)
    {   
        g2d.setColor(color);
        g2d.fillRect(left, top, width, height);
    }

    /**
     * right and bottom are exclusive edges: left 10 with width 5 gives right 15.
     */
    private void layout()
    {
        right = left + width;
        bottom = top + height;
    }

    private int width;
    private int height;
    private Color color;
}
