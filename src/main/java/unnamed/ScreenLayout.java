/*
 * Builds a title screen from a TitleItem (name, description, image, neighbor icons and a frame
 * sequence for the primary button), each attached to a MenuScreen panel. The constructor calls
 * ensureSelectors, then takes element 1 of allButtons as the only button, so every override must
 * keep a PercentSequence there.
 */
package unnamed;

public class ScreenLayout extends MenuScreen {
    
    public ScreenLayout(ComponentGroup group, TitleItem item) {
        super(group, item);
        
        this.listPanel = new ClipContainer(super.fullscreenB, 997, 340, 355, 325, 1);
        this.carousel = new WrappedText(this.listPanel, StandardFonts.primaryFont, item.getName(), 997, 340, 355, 325, 1);	
        this.menuList = new MultiLineText(super.fullscreenB, StandardFonts.symbolFont, item.getDescription(), 552, 256, 2); 
        this.playButton = new ImageGlyph(super.bgPanel, item.getImage(), 546, 327, 1);
        this.titleLabel = new ImageGlyph(super.bgPanel, MainImages.downloadMainBg, 521, 260, 0);
        this.leftArrow = new ImageGlyph(super.leftPanel, item.getPreviousIcon(), 213, 522, 1);
        this.rightArrow = new ImageGlyph(super.rightPanel, item.getNextIcon(), 1441, 522, 1);
        // This position is replaced when ensureSelectors centers the button on its panel image.
        this.primaryButton = new PercentSequence(super.centerPanel, item.getFrames(), 1161, 788, 2);
     
        ensureSelectors();
         
        this.buttons = new PercentSequence[]{(PercentSequence)this.allButtons[1]};
    }

    /**
     * Runs during the constructor, before any subclass constructor body, so overrides can rely
     * only on fields set by ScreenLayout and MenuScreen.
     */
    protected void ensureSelectors() {
        this.items = new Renderable[] { this.bgPanel, this.titleLabel, this.playButton };
        this.rightButtons = new Renderable[] { this.rightPanel, new ImageGlyph(this.rightPanel, MainImages.thumbFrame, 1421, 468, 0), this.rightArrow };
        this.leftButtons = new Renderable[] { this.leftPanel, new ImageGlyph(this.leftPanel, MainImages.thumbFrame, 192, 468, 0), this.leftArrow };
        this.mainButtons = new Renderable[] { this.fullscreenA, new ImageGlyph(super.fullscreenA, MainImages.bannerBdLive, 0, 74, 0), new ImageGlyph(super.fullscreenA, MainImages.textBdLive, 242, 112, 0), new ImageGlyph(super.fullscreenA, MainImages.arrowLeft, 450, 706, 1), new ImageGlyph(super.fullscreenA, MainImages.arrowRight, 1422, 706, 1) };
        ImageGlyph buttonGlyph = new ImageGlyph(super.centerPanel, MainImages.buttonPanel, 977, 706, 0);
        // center the primary button on the button panel
        this.primaryButton.moveTo(buttonGlyph.getLeft() + buttonGlyph.getWidth() / 2 - this.primaryButton.getWidth() / 2, buttonGlyph.getTop() + buttonGlyph.getHeight() / 2 - this.primaryButton.getHeight() / 2);
        this.allButtons = new Renderable[]{this.centerPanel, this.primaryButton, buttonGlyph};
        this.footerButtons = new Renderable[] { this.fullscreenB, this.carousel, this.menuList, this.listPanel };
    }
}
