/*
 * Supplies per-button text, images, flags and sizes by index. ButtonModel implements it from disc
 * configuration, and ResourceLoader reads these methods for a single slot.
 */
package unnamed;

public interface ButtonSource
{
    public int getCount();
    public String getText(int buttonIndex);
    public String getHint(int buttonIndex);
    public boolean isEnabled();
    public int getIndex(int buttonIndex);
    public long getDuration(int buttonIndex);
    public boolean isSelected(int buttonIndex);
    public boolean isVisible();
    /**
     * In ButtonModel, a non-null customImage replaces the default name for this button.
     */
    public ImageSlice getImage(int buttonIndex, String customImage);
    public ImageSlice getHoverImage(int buttonIndex, String customImage);
    public ImageSlice getPressedImage(int index, String customImage);
    public ImageSlice[] getImagesForState(int type);
    public ImageSlice[] getImages(int buttonIndex);
    public int getWidth(int buttonIndex);
    public int getPadding(int buttonIndex);
}
