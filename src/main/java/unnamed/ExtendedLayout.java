/*
 * Adds two bars to the screen layout whose widths are percentages of the bar image width: the
 * lower from DiscSpace's used percent, the upper from the configured space.
 */
package unnamed;

public class ExtendedLayout extends ScreenLayout {
    private static int baseWidth = 0;

    public ExtendedLayout(ComponentGroup group, TitleItem item) {
        super(group, item);
    }

    /**
     * Runs from the ScreenLayout constructor and replaces allButtons, keeping primaryButton at
     * index 1 because that constructor casts element 1 to PercentSequence.
     */
    protected void ensureSelectors() {
        super.ensureSelectors();

        baseWidth = MainImages.barSpace.getWidth();

        ClipContainer lowerBar = new ClipContainer(super.centerPanel, 567, 791, baseWidth, 8, 2);
        ClipContainer upperBar = new ClipContainer(super.centerPanel, 567, 727, baseWidth, 8, 2);

        ImageGlyph lowerGlyph = new ImageGlyph(lowerBar, MainImages.barSpace, 567, 791, 3);
        lowerGlyph.setAlpha(50);
        ImageGlyph upperGlyph = new ImageGlyph(upperBar, MainImages.barSpace, 567, 727, 1);
        upperGlyph.setAlpha(50);

        this.allButtons = new Renderable[] { super.centerPanel, super.primaryButton, new ImageGlyph(super.centerPanel, MainImages.buttonPanel, 977, 706, 0), new ImageGlyph(super.centerPanel, MainImages.spaceAvailable, 555, 754, 1), new ImageGlyph(super.centerPanel, MainImages.spacePanel, 555, 783, 1), lowerBar, lowerGlyph, new ImageGlyph(super.centerPanel, MainImages.spaceNeeded, 555, 690, 1), new ImageGlyph(super.centerPanel, MainImages.spacePanel, 555, 719, 1), upperBar, upperGlyph };

        lowerBar.setWidth(getLeftOffset());
        upperBar.setWidth(getRightOffset());
    }

    public int getLeftOffset()
    {
        // Multiplying before dividing keeps precision: width 300 at 40 percent gives 300 * 40 /
        // 100 = 120. Before ensureSelectors sets baseWidth, the result is 0.
        return baseWidth * DiscSpace.getUsedPercent() / 100;
    }
    public int getRightOffset() {
        return baseWidth * DiscSpace.percentOf(super.config.getSpace()) / 100;
    }
}
