package unnamed;

import java.util.HashMap;

/**
 * Replaces characters in server text by the ones registered for them, so text only holds
 * characters that the bitmap fonts can draw.
 */
public class TextReplacer
{
	private static HashMap replacements = new HashMap();

	public static void register(char c, String replacement)
	{
		replacements.put(new Character(c), replacement);
	}

	/**
	 * Each character of the input is looked up once, so the characters of a replacement are never
	 * replaced again. An empty replacement drops the character, and the last register for a
	 * character wins.
	 */
	public static String applyReplacements(String text)
	{
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < text.length(); i++)
		{
			String replacement = (String) replacements.get(new Character(text.charAt(i)));
			if (replacement != null)
				result.append(replacement);
			else
				result.append(text.charAt(i));
		}
		return result.toString();
	}
}
