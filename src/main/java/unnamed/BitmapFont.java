package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class BitmapFont
{
    private ImageSlice glyphImage;
    private int[] advances;
    private int spaceWidth;
    private int lineHeight;
    private int[] srcX;
    private int[] srcY;
    private String chars;
    private int[] charAdvances;
    private CharPairEntry[] kernings;
    private int fontHeight;

    private static Image sheet;
    private static Graphics2D sheetGraphics;

    public BitmapFont(ImageSlice glyphSheet, int[] srcX, int[] perGlyphWidths,
                      int globalWidth, String charOrder,
                      int[] fallbackAdvances, CharPairEntry[] extraKerning,
                      int baseline)
    {
        this(glyphSheet, srcX, newIntArray(srcX.length), perGlyphWidths,
            glyphSheet.getHeight(), globalWidth, charOrder, fallbackAdvances,
            extraKerning, baseline);
    }

    public BitmapFont(ImageSlice glyphSheet, int[] srcX, int[] srcY,
                      int[] perGlyphWidths, int height, int globalWidth,
                      String charOrder, int[] fallbackAdvances,
                      CharPairEntry[] extraKerning, int baseline)
    {
        this.glyphImage = glyphSheet;
        this.advances = perGlyphWidths;
        this.spaceWidth = globalWidth;
        this.lineHeight = height;
        this.srcX = srcX;
        this.srcY = srcY;
        this.chars = charOrder;
        this.charAdvances = fallbackAdvances;
        this.kernings = extraKerning;
        this.fontHeight = baseline;
    }

    public static void initSheet(int height)
    {
        sheet = Screen.createImage(1920, height);
        sheetGraphics = (Graphics2D)sheet.getGraphics();
    }

    public void drawString(Graphics2D g, String s, int x, int y)
    {
        drawWrapped(g, s, 0, s.length(), x, y);
    }

    public void drawWrapped(Graphics2D g, String str, int start, int end, int x,
                            int y)
    {
        int drawX = x, drawY = y;
        for (int i = start; i < end; i++)
        {
            char ch = str.charAt(i);
            if (ch == '\n')
            {
                drawY += fontHeight;
                drawX = x;
            }
            else
            {
                char ch2 = (i < str.length() - 1) ? str.charAt(i + 1) : '\u0000';
                drawChar(g, ch, drawX, drawY);
                drawX += kerningWidth(ch, ch2);
            }
        }
    }

    public int kerningWidth(char key, char val)
    {
        if (key == ' ') return spaceWidth;

        for (int i = 0; i < kernings.length; i++)
        {
            int kern = kernings[i].matchValue(key, val);
            if (kern != -1) return kern;
        }

        int charIndex = chars.indexOf(key);
        return (charIndex == -1) ? 0 : charAdvances[charIndex];
    }

    public int getLineHeight()
    {
        return fontHeight;
    }

    public int getBaseline()
    {
        return lineHeight;
    }

    public int measureString(String str)
    {
        return measureRange(str, 0, str.length());
    }

    public int measureRange(String str, int start, int end)
    {
        int width = 0;
        for (int i = start; i < end - 1; i++)
            width += kerningWidth(str.charAt(i), str.charAt(i + 1));
        if (end > start)
            width += charWidth(str.charAt(end - 1));
        return width;
    }

    public int charWidth(char ch)
    {
        if (ch == ' ') return spaceWidth;

        int charIndex = chars.indexOf(ch);
        return (charIndex < 0) ? 0 : advances[charIndex];
    }

    public void drawChar(Graphics g, char ch, int x, int y)
    {
        if (ch == ' ') return;

        int charIndex = chars.indexOf(ch);
        if (charIndex < 0) return;

        int w = advances[charIndex], h = lineHeight;
        int sx1 = srcX[charIndex], sy1 = srcY[charIndex], sx2 = sx1 + w, sy2 = sy1
                                                                               + h;
        glyphImage.drawRegion(g, x, y, x + w, y + h, sx1, sy1, sx2, sy2);
    }

    private static int[] newIntArray(int length)
    {
        return new int[length];
    }

    private static final CharPairEntry[] EMPTY = new CharPairEntry[0];
}
