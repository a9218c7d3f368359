/*
 * Fills a TitleItem for one slot with the values NavigationXlet.applications returns for that
 * slot.
 */
package unnamed;

public class ResourceLoader extends TitleItem
{
    public ResourceLoader(int slot)
    {
        // loadImages reads slot, so it must be set before those values are fetched.
        setSlot(slot);
    }

    /**
     * Copies every per-slot value from NavigationXlet.applications; null alt names select the default
     * images.
     */
    protected void loadImages()
    {
        this.space = NavigationXlet.applications.getDuration(slot);
        // frameCount takes the source's getIndex value, which ButtonModel reads from the feature
        // interface entry.
        this.frameCount = NavigationXlet.applications.getIndex(slot);
        this.locked = NavigationXlet.applications.isSelected(slot);
        this.frames = NavigationXlet.applications.getImages(slot);
        this.name = NavigationXlet.applications.getText(slot);
        this.description = NavigationXlet.applications.getHint(slot);
        this.image = NavigationXlet.applications.getImage(slot, null);
        // focusImage comes from getPressedImage and icon from getHoverImage; ButtonModel resolves
        // these from the header and small image names.
        this.focusImage = NavigationXlet.applications.getPressedImage(slot, null);
        this.icon = NavigationXlet.applications.getHoverImage(slot, null);
        // height takes the value of getWidth.
        this.height = NavigationXlet.applications.getWidth(slot);
        this.padding = NavigationXlet.applications.getPadding(slot);
    }
}
