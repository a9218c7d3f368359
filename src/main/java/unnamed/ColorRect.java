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
        
        // x1, y1, width and height must be set before layout() derives x2 and y2 from
        // them.
        this.x1 = x;
        this.y1 = y;
        this.width = width;
        this.height = height;
        layout();
        this.color = color;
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
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    protected void paintContent(Graphics2D g2d)
    {   
        g2d.setColor(color);
        g2d.fillRect(x1, y1, width, height);
    }

    /**
     * x2 and y2 are exclusive edges: x1 10 with width 5 gives x2 15.
     */
    private void layout()
    {
        x2 = x1 + width;
        y2 = y1 + height;
    }

    private int width;
    private int height;
    private Color color;
}
