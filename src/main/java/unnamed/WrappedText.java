/*
 * Breaks text into lines fitting maxWidth as measured by a BitmapFont and draws them one line
 * height apart inside a fixed box, optionally centered.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class WrappedText extends VisualElement
{
	private BitmapFont renderer;
	private String text;
	public ArrayList lines;
	
	private int textHeight;
	private int maxWidth;
	private int boxHeight;
	
	private boolean verticallyCentered;
	private boolean horizontallyCentered;
	
	public WrappedText(RenderTarget parent, BitmapFont renderer, String text, int x, int y, int maxWidth, int maxHeight, int index)
	{
		this(parent, renderer, text, x, y, maxWidth, maxHeight, index, false);
	}
	
	public WrappedText(RenderTarget parent, BitmapFont renderer, String text, int x, int y, int maxWidth, int boxHeight, int index, boolean verticallyCentered)
	{
		super(parent, index);
		this.renderer = renderer;
		this.text = text;
		this.x1 = x;
		this.y1 = y;
		this.maxWidth = maxWidth;
		this.boxHeight = boxHeight;
		lines = new ArrayList();
		this.verticallyCentered = verticallyCentered;
		
		// Wrapping must run first because updateBounds derives the text height from the line
		// count.
		wrapText();
		updateBounds();
	}
	
	protected void paintContent(Graphics2D g)
	{
		// Centering splits the spare height: boxHeight 100 and textHeight 55 give y1 + 22.
		int verticalOffset = this.y1 + (boxHeight - this.textHeight) / 2;
		int y = this.y1;
		for(int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			int x;
			if(horizontallyCentered) {
				x = this.x1 + (maxWidth - renderer.measureString(line)) / 2;
			} else {
				x = x1;
			}
			if(verticallyCentered) {
				renderer.drawString(g, line, x, verticalOffset + i * renderer.getLineHeight());
			} else {
				renderer.drawString(g, line, x, y + i * renderer.getLineHeight());
			}
		}
	}
	
	private void wrapText()
	{
		int start = 0, breakPoint = 0, breakWidth = 0;
		lines.clear();
		
		int count = text.length();
		// Spaces mark break points; on overflow the line ends at the last space after start, which
		// is dropped, or else just before the current character. With 10-pixel characters and
		// maxWidth 50, "ab cdef" gives "ab" and "cdef". Empty text still yields one empty line.
		for(int i = 0; i < count; i++) {
			char c = text.charAt(i);
			int width = renderer.measureString(text.substring(start, i + 1));
			
			if(c == '\n') {
				lines.add(text.substring(start, i));
				start = i + 1;
			} else if(c == ' ') {
				breakPoint = i;
				breakWidth = width;
			} else if(width > maxWidth && breakPoint > start) {
				lines.add(text.substring(start, breakPoint));
				start = breakPoint + 1;
				int leftover = width - breakWidth;
			} else if(width > maxWidth) {
				lines.add(text.substring(start, i));
				start = i;
			}
		}
		
		lines.add(text.substring(start));
	}
	
	private int getLineCount()
	{
		return lines.size();
	}
	
	private void updateBounds()
	{
		x2 = x1 + maxWidth;
		// Three lines at line height 20 with baseline 15 give (3 - 1) * 20 + 15 = 55; the box
		// itself always uses maxWidth and boxHeight.
		textHeight = (getLineCount() - 1) * renderer.getLineHeight() + renderer.getBaseline();
		y2 = y1 + boxHeight;
	}
}
