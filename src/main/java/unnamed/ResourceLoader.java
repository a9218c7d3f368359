package unnamed;

public class ResourceLoader extends TitleItem
{
    public ResourceLoader(int slot)
    {
        setSlot(slot);
    }

    /**
     * Copies every per-slot value from BaseXlet2.tracker; null alt names select the default
     * images.
     */
    protected void loadImages()
    {
        this.space = BaseXlet2.tracker.getDuration(slot);
        this.frameCount = BaseXlet2.tracker.getIndex(slot);
        this.locked = BaseXlet2.tracker.isSelected(slot);
        this.frames = BaseXlet2.tracker.getImages(slot);
        this.name = BaseXlet2.tracker.getText(slot);
        this.description = BaseXlet2.tracker.getHint(slot);
        this.image = BaseXlet2.tracker.getImage(slot, null);
        this.focusImage = BaseXlet2.tracker.getPressedImage(slot, null);
        this.icon = BaseXlet2.tracker.getHoverImage(slot, null);
        this.height = BaseXlet2.tracker.getWidth(slot);
        this.padding = BaseXlet2.tracker.getPadding(slot);
    }
}
