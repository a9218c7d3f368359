package unnamed;

/**
 * The characters that server text may hold and the font strips lack, with what is drawn in their
 * place; building it registers them with TextReplacer.
 */
public class CharacterMap
{
	public CharacterMap()
	{
		// The opening single quote is drawn as the closing one, and both dashes become hyphens.
		TextReplacer.register('\u2018', "\u2019");
		TextReplacer.register('\u2013', "-");
		TextReplacer.register('\u2014', "-");
		TextReplacer.register('\u2026', "...");
		TextReplacer.register('\u00A0', " ");
		TextReplacer.register('\t', " ");
	}
}
