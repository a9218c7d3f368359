package unnamed;

import java.util.ArrayList;

/**
 * A display container. It contains visible elements of a Xlet and paints them
 * into the application's buffer.
 *
 * This container tracks damaged regions and only redraws what needs to be
 * updated. It implements the editing methods used to insert graphical elements
 * and a repaint method that performs the actual drawing.
 */
public class ComponentContainer implements RenderTarget {
    /**
     * Stores all contained menu elements.
     */
    private ArrayList children;

    /**
     * Stores all damaged regions.
     */
    private RectPool regions;

    /**
     * True if the entire screen should be redrawn.
     */
    private boolean dirtyAll;

    /**
     * Creates a new component container with the default setup.
     */
    public ComponentContainer() {
        this.children = new ArrayList();
        this.regions = new RectPool();
        this.dirtyAll = false;
    }

    /**
     * Inserts a graphical element at the specified layer.
     *
     * @param child the element to add
     * @param layer the element's target layer
     */
    public void drawAt(Renderable child, int layer) {
        this.children.add(findInsertIndex(layer), child);
    }

    /**
     * Removes the specified element.
     *
     * @param child the element to remove
     */
    public void draw(Renderable child) {
        this.children.remove(child);
    }

    /**
     * Redraws damaged regions.
     */
    public void repaint() {
        if(this.regions.isEmpty()) {
            return;
        }

        paintRegions();
        this.regions.clear();
        Screen.syncToolkit();
    }

    /**
     * Chooses how damage is painted: 0 paints each region through the buffer on its own, any
     * other mode paints the whole buffer first and then copies the regions out.
     *
     * @param mode the paint mode
     */
    public void setMode(int mode) {
        this.dirtyAll = (mode != 0);
    }

    /**
     * Takes every element off the screen and clears it.
     */
    public void shutdown() {
        Object[] all = this.children.toArray();

        for(int i = 0; i < all.length; i++) {
            ((Renderable) all[i]).setFocused(false);
        }

        fillRegion(0, 0, 1920, 1080);
        repaint();
    }

    /**
     * Marks the specified region as damaged.
     *
     * @param x the region's left x coordinate
     * @param y the region's top y coordinate
     * @param w the region's right x coordinate
     * @param h the region's bottom y coordinate
     */
    public void fillRegion(int x, int y, int w, int h) {
        RectPool regions = this.regions;

        /*
         * clamp the region to the screen
         */
        x = Math.max(0, x);
        y = Math.max(0, y);
        // w and h are right and bottom edges, so they are capped at 1920 and 1080, not treated as
        // sizes.
        w = Math.min(1920, w);
        h = Math.min(1080, h);

        /*
         * check whether we already have a rect that is close enough to this
         * one. if so, resize it to fit both
         */
        int size = regions.size();

        for(int i = 0; i < size; i++) {
            BoundingBox region = regions.get(i);

            // A margin of 20 px merges nearby rects too, trading some overdraw for fewer paint
            // passes.
            if(region.intersects(x - 20, y - 20, w + 20, h + 20)) {
                region.expandTo(x, y, w, h);

                /*
                 * we found a close region, so we are done here
                 */
                return;
            }
        }

        /*
         * no close region found, so create a new one
         */
        regions.add(x, y, w, h);
    }

    /**
     * Draws all damaged regions.
     */
    private void paintRegions() {
        int size = this.regions.size();

        for(int i = 0; i < size; i++) {
            paintRegion(regionAt(i));
        }

        // In full-screen mode everything is painted into the buffer first, then each region is
        // copied out in a second pass.
        if(this.dirtyAll) {
            int size2 = this.regions.size();

            for(int i = 0; i < size2; i++) {
                clearRegion(regionAt(i));
            }
        }
    }

    /**
     * Obtains the specified damage rect. The rect's contents may change.
     *
     * @param n the rect's index
     *
     * @return the damage rect
     */
    private BoundingBox regionAt(int n) {
        return this.regions.get(n);
    }

    /**
     * Draws all menu elements that are contained in the given damage rect.
     *
     * The target area is cleared and filled with the contained graphical
     * elements that intersect it.
     *
     * @param region the region to redraw
     */
    private void paintRegion(BoundingBox region) {
        /*
         * clip the region. only paint dirty parts
         */
        int x1 = Math.max(0, region.left - 1);
        // One pixel of margin on each side covers edge pixels; the result is clamped back to the
        // screen.
        int x2 = Math.min(1920, region.right + 1);
        int y1 = Math.max(0, region.top - 1);
        int y2 = Math.min(1080, region.bottom + 1);

        /*
         * region size
         */
        int w = x2 - x1;
        int h = y2 - y1;

        ArrayList children = this.children;

        if(children.size() == 0) {
            /*
             * nothing to draw, just clear the region
             */
            Screen.fillClearRect(x1, y1, w, h);

            return;
        }

        if(this.dirtyAll) {
            /*
             * set full damage region
             */
            ScreenBuffer.setClipRect(0, 0, 1920, 1080);
        } else {
            /*
             * set coordinate system to region bounds
             */
            ScreenBuffer.translateOrigin(-x1, -y1);
            ScreenBuffer.setClipRect(x1, y1, w, h);
        }

        ScreenBuffer.clearRect(x1, y1, w, h);

        /*
         * set copy mode to allow for transparent pixels in drawn images.
         * draw all components that intersect the component's bounds
         */
        ScreenBuffer.setSrcOverMode();
        int size = children.size();

        for(int i = 0; i < size; i++) {
            Renderable child = (Renderable) children.get(i);

            // Passes corners, not width and height, as Renderable.intersects expects.
            if(child.intersects(x1, y1, x2, y2)) {
                child.paint(ScreenBuffer.graphics);
            }
        }

        // Switches back to source mode so later buffer copies replace pixels instead of blending.
        ScreenBuffer.setSrcMode();

        ScreenBuffer.clearClip();

        if(!this.dirtyAll) {
            /*
             * restore translation and draw buffer region
             */
            ScreenBuffer.translateOrigin(x1, y1);
            ScreenBuffer.drawBufferRegion(x1, y1, w, h);
        }
    }

    /**
     * Clears the specified region.
     */
    private void clearRegion(BoundingBox region) {
        /*
         * clip the region. only paint dirty parts
         */
        int x1 = Math.max(0, region.left - 1);
        int x2 = Math.min(1920, region.right + 1);
        int y1 = Math.max(0, region.top - 1);
        int y2 = Math.min(1080, region.bottom + 1);

        /*
         * region size
         */
        int w = x2 - x1;
        int h = y2 - y1;

        ScreenBuffer.drawBufferRect(x1, y1, w, h);
    }

    /**
     * Obtains the index at which the specified layer has to be inserted.
     *
     * @param layer the layer to insert
     *
     * @return the insertion index
     */
    private int findInsertIndex(int layer) {
        ArrayList children = this.children;
        int size = children.size();

        for(int i = 0; i < size; i++) {
            Renderable child = (Renderable) children.get(i);

            // Inserts after every child of the same layer, so equal layers paint in the order they
            // were added.
            if(child.getLayer() > layer) {
                return i;
            }
        }

        return children.size();
    }
}
