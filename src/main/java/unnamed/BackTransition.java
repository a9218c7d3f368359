package unnamed;

/**
 * Moves back to the previous page: the mirror of TransitionAnimation, in its 18 steps. The page
 * goes to the right slot and its left neighbour comes from the left slot to the centre. It starts
 * and ends as TransitionAnimation does, so isRunning holds while it runs; the inherited onFinish
 * leaves the page's glyphs hidden, and onStart places them again before they show.
 */
public class BackTransition extends TransitionAnimation
{
	private static final int STEPS = 18;
	private MenuScreen page;
	private MenuScreen previous;
	/**
	 * setStep(i) reads index i of every table below, so i must stay within each table's length.
	 */
	private int[] fadeOut = Interpolator.interpolate(100, 0, STEPS);
	private int[] fadeIn = Interpolator.interpolate(0, 100, STEPS);
	private int[] pageX = Interpolator.interpolate(521, 1421, STEPS);
	private int[] pageY = Interpolator.interpolate(260, 468, STEPS);
	private int[] pageWidth = Interpolator.interpolate(880, 306, STEPS);
	private int[] pageHeight = Interpolator.interpolate(560, 201, STEPS);
	private int[] imageX = Interpolator.interpolate(546, MenuScreen.rightX, STEPS);
	private int[] imageY = Interpolator.interpolate(327, MenuScreen.offsetY, STEPS);
	private int[] imageWidth = Interpolator.interpolate(402, 160, STEPS);
	private int[] imageHeight = Interpolator.interpolate(355, 142, STEPS);
	private int[] rightPanelX = Interpolator.interpolate(1421, 1913, STEPS);
	private int[] leftPanelX = Interpolator.interpolate(-298, 192, STEPS);
	/**
	 * The previous page's title goes from the left slot (192, 468, 306 by 201) to the centre (521,
	 * 260, 880 by 560), the page's tables in reverse.
	 */
	private int[] previousX = Interpolator.interpolate(192, 521, STEPS);
	private int[] previousY = Interpolator.interpolate(468, 260, STEPS);
	private int[] previousWidth = Interpolator.interpolate(306, 880, STEPS);
	private int[] previousHeight = Interpolator.interpolate(201, 560, STEPS);
	private int[] previousImageX = Interpolator.interpolate(MenuScreen.leftX, 546, STEPS);
	private int[] previousImageY = Interpolator.interpolate(MenuScreen.offsetY, 327, STEPS);
	private int[] previousImageWidth = Interpolator.interpolate(160, 402, STEPS);
	private int[] previousImageHeight = Interpolator.interpolate(142, 355, STEPS);

	public BackTransition(ComponentGroup group, NavigationXlet xlet)
	{
		super(group, xlet);
	}

	public void setViews(MenuScreen page, MenuScreen previous)
	{
		this.page = page;
		this.previous = previous;
		setScreens(page, previous);
	}

	public void onStart()
	{
		super.onStart();
		// setStep never touches this alpha, so the page's left panel stays hidden throughout.
		page.leftPanel.setAlpha(0);
		// setStep sets only this panel's alpha, so it stays at 1421, where the page's right panel
		// starts.
		previous.rightPanel.setX(1421);
		// Step 0 places every glyph at its start before any frame shows.
		setStep(0);
	}

	public void setStep(int i)
	{
		page.bgPanel.setAlpha(fadeOut[i]);
		page.titleLabel.scaleTo(pageWidth[i], pageHeight[i]);
		page.playButton.scaleTo(imageWidth[i], imageHeight[i]);
		page.titleLabel.moveTo(pageX[i], pageY[i]);
		page.playButton.moveTo(imageX[i], imageY[i]);
		page.rightPanel.setX(rightPanelX[i]);
		page.rightPanel.setAlpha(fadeOut[i]);
		previous.leftPanel.setX(leftPanelX[i]);
		previous.leftPanel.setAlpha(fadeIn[i]);
		previous.rightPanel.setAlpha(fadeIn[i]);
		previous.bgPanel.setAlpha(fadeIn[i]);
		previous.titleLabel.scaleTo(previousWidth[i], previousHeight[i]);
		previous.playButton.scaleTo(previousImageWidth[i], previousImageHeight[i]);
		previous.titleLabel.moveTo(previousX[i], previousY[i]);
		previous.playButton.moveTo(previousImageX[i], previousImageY[i]);
	}
}
