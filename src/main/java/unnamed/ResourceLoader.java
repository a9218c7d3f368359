package unnamed;

public class ResourceLoader extends TitleItem
{
    public ResourceLoader(int slot)
    {
        setSlot(slot);
    }

    /**
     * Copies every per-slot value from BaseXlet2.applications; null alt names select the default
     * images.
     */
    protected void loadImages()
    {
        this.space = BaseXlet2.applications.getDuration(slot);
        this.frameCount = BaseXlet2.applications.getIndex(slot);
        this.locked = BaseXlet2.applications.isSelected(slot);
        this.frames = BaseXlet2.applications.getImages(slot);
        this.name = BaseXlet2.applications.getText(slot);
        this.description = BaseXlet2.applications.getHint(slot);
        this.image = BaseXlet2.applications.getImage(slot, null);
        this.focusImage = BaseXlet2.applications.getPressedImage(slot, null);
        this.icon = BaseXlet2.applications.getHoverImage(slot, null);
        this.height = BaseXlet2.applications.getWidth(slot);
        this.padding = BaseXlet2.applications.getPadding(slot);
    }
}
