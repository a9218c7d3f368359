/*
 * Draws one line of text in a fixed font and color, sizing its box from Screen's font metrics.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class TextGlyph extends VisualElement
{
	private Font font;
	private Color color;
	private String text;
	private int baseline;
	
	public TextGlyph(RenderTarget parent, Font font, Color color, String text, int x, int y, int index)
	{
		this(parent, font, color, text, x, y, 100, index);
	}
	
	public TextGlyph(RenderTarget parent, Font font, Color color, String text, int x, int y, int alpha, int index)
	{
		super(parent, alpha, index);
		this.font = font;
		this.color = color;
		this.text = text;
		x1 = x;
		y1 = y;
		
		updateBounds();
	}
	
	public void setPosition(int x, int y)
	{
		// Repainting before and after the move redraws both the old and the new box.
		repaint();
		x1 = x;
		y1 = y;
		updateBounds();
		
		repaint();
	}
	
	protected void paintContent(Graphics2D g)
	{
		g.setColor(color);
		g.setFont(font);
		g.drawString(text, x1, baseline);
	}
	
	private void updateBounds()
	{
		// drawString places text on its baseline, so y1 marks the top and the ascent is added: y1
		// 100 with ascent 18 draws at 118.
		baseline = y1 + Screen.getAscent(font);
		x2 = x1 + Screen.stringWidth(font, text);
		y2 = y1 + Screen.getLineHeight(font);
	}
}
