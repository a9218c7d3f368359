package unnamed;

import java.awt.Graphics2D;

/**
 * Text drawn with a bitmap font from (x, y); a newline starts the next line below.
 */
public class MultiLineText extends VisualElement
{
	private BitmapFont font;
	private String text;
	private int maxLength;

	public MultiLineText(RenderTarget parent, BitmapFont font, String text, int x, int y, int layer)
	{
		super(parent, layer);
		this.font = font;
		this.text = text;
		this.maxLength = Integer.MAX_VALUE;
		x1 = x;
		y1 = y;

		updateBounds();
	}

	/**
	 * Cuts the text, now and later, to at most the given number of characters.
	 */
	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
		setText(text);
	}

	/**
	 * Can be called from any thread: the change is made under the lock the frame loop paints
	 * under.
	 */
	public void setText(String text)
	{
		// The cut happens before the equality check, so a long text that matches once cut changes
		// nothing.
		if (text.length() > maxLength)
			text = text.substring(0, maxLength);

		synchronized (PlaybackManager.lock)
		{
			if (text.equals(this.text))
				return;

			// Repainting before and after covers both the old and the new bounds.
			repaint();
			this.text = text;
			updateBounds();
			repaint();
		}
	}

	protected void paintContent(Graphics2D g)
	{
		font.drawString(g, text, x1, y1);
	}

	private void updateBounds()
	{
		// -1 keeps trailing empty lines: "a\n" is two lines, so a final newline adds height.
		String[] lines = text.split("\n", -1);
		int width = 0;
		for (int i = 0; i < lines.length; i++)
			width = Math.max(width, font.measureString(lines[i]));

		x2 = x1 + width;
		y2 = y1 + (lines.length - 1) * font.getLineHeight() + font.getBaseline();
	}
}
