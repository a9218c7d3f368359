/*
 * Surface that takes renderables, with or without a z value, and fills regions.
 */
package unnamed;

public interface RenderTarget
{   
    public void drawAt(Renderable renderable, int z);
    public void draw(Renderable renderable);
    public void fillRegion(int x, int y, int width, int height);
}
