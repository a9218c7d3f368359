/*
 * Adapts a BdmvConfig to ButtonSource. The count is read once, and each per-index getter forwards
 * the index to the matching config accessor. Image getters turn a name into a slice through
 * resolveImage, and state image sets are picked by button type.
 */
package unnamed;

public class ButtonModel implements ButtonSource
{
    public ButtonModel()
    {
        // The data field initializer runs before this body even though it is declared below, so
        // data is ready here. The count is captured once, so later changes to the config are not
        // seen by getCount.
        count = data.getTotalApplications();
    }

    public String getText(int index)
    {
        return data.getBodyText(index);
    }

    public int getCount()
    {
        return count;
    }

    public boolean isEnabled()
    {
        return data.isInterface2();
    }

    public String getHint(int index)
    {
        return data.getHeaderText(index);
    }

    public ImageSlice getImage(int index, String altName)
    {
        // A non-null altName replaces the configured main image name for this index.
        return (altName == null) ? resolveImage(data.getMainImage(index)) : resolveImage(altName);
    }
    
    public ImageSlice getHoverImage(int index, String altName)
    {
        return (altName == null) ? resolveImage(data.getSmallImage(index)) : resolveImage(altName);
    }

    public ImageSlice getPressedImage(int index, String altName)
    {
        return (altName == null) ? resolveImage(data.getHeaderImage(index)) : resolveImage(altName);
    }

    /**
     * Null names map to the "empty" image; otherwise SliceRegistry is tried first and the xlet image
     * cache is the fallback.
     */
    private ImageSlice resolveImage(String name)
    {
        if (name == null)
            return SliceRegistry.get("empty");

        ImageSlice image = SliceRegistry.get(name);
        // A name missing from SliceRegistry falls back to the xlet's image cache.
        return image != null ? image : NavigationXlet.getImageCache().loadSlice(name);
    }

    public int getWidth(int index)
    {
        return data.getDestinationTitle(index);
    }

    public int getPadding(int index)
    {
        // Padding is zero for every index.
        return 0;
    }

    public ImageSlice[] getImages(int index)
    {
        return getImagesForState(data.getButtonType(index));
    }

    public int getIndex(int index)
    {
        return data.getFeatureInterface(index);
    }

    public long getDuration(int index)
    {
        return data.getFeatureSize(index);
    }

    public boolean isSelected(int index)
    {
        return data.isCheckConnection(index);
    }

    public boolean isVisible()
    {
        return data.isTrailersPresent();
    }

    public ImageSlice[] getImagesForState(int type)
    {
        ImageSlice[] images;
        // Type 1 uses the stream icon for all three slots and type 2 the play icon; any other
        // value, including 0, gets the three separate button_view slices.
        switch (type)
        {
        case 1:            
            images = new ImageSlice[]{
                SliceRegistry.get("image_viewStream"),
                SliceRegistry.get("image_viewStream"),
                SliceRegistry.get("image_viewStream")
            };
            break;
        case 2:
            images = new ImageSlice[]{
                SliceRegistry.get("image_play"),
                SliceRegistry.get("image_play"),
                SliceRegistry.get("image_play")
            };
            break;
        default:
            images = new ImageSlice[]{
                SliceRegistry.get("button_view_n"),
                SliceRegistry.get("button_view_s"),
                SliceRegistry.get("button_view_a")
            };
            break;
        }

        return images;
    }

    /**
     * Public and writable, so code outside this class can change what getCount returns.
     */
    public int count;
    BdmvConfig data = new BdmvConfig();
}
