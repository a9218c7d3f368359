package unnamed;

/**
 * The three bitmap fonts, over the font strips that MainImages cuts. Each strip holds the
 * characters of CHARACTERS side by side in cells of one width, the strip's width divided by the
 * character count.
 */
public class StandardFonts
{
	/**
	 * Printable ASCII, then the typographic quotes that XmlParser puts in place of entities.
	 */
	private static final String CHARACTERS;

	public static BitmapFont primaryFont;
	public static BitmapFont secondaryFont;
	public static BitmapFont symbolFont;

	public static void initialize()
	{
		primaryFont = createFont(MainImages.infoBodyFont);
		secondaryFont = createFont(MainImages.usernameFont);
		symbolFont = createFont(MainImages.headerFont);
	}

	private static BitmapFont createFont(ImageSlice strip)
	{
		int count = CHARACTERS.length();
		int cell = strip.getWidth() / count;
		int[] srcX = new int[count];
		int[] widths = new int[count];
		for (int i = 0; i < count; i++)
		{
			// Integer division: a strip 970 wide gives 97 cells of 10 pixels, and one 975 wide
			// leaves 5 pixels at the right end unused.
			srcX[i] = i * cell;
			widths[i] = cell;
		}

		// Lines are one strip height apart.
		return new BitmapFont(strip, srcX, widths, cell / 2, CHARACTERS, widths, new CharPairEntry[0], strip.getHeight());
	}

	static
	{
		StringBuffer characters = new StringBuffer();
		// The space character is not included: '!' to '~' is 94 characters, 97 with the three
		// quotes.
		for (char c = '!'; c <= '~'; c++)
			characters.append(c);
		characters.append("\u2019\u201C\u201D");
		CHARACTERS = characters.toString();
	}
}
