package unnamed;

/**
 * Simple class that stores a character pair and the value associated with it.
 */
public class CharPairEntry {

	private char first;
	private char second;
	private int value;

	/**
	 * Returns the value associated with this character pair, or -1
	 * if the specified characters do not match those in this entry.
	 * 
	 * @param a the first char in the character pair
	 * @param b the second char in the character pair
	 * @return the value associated with this character pair
	 */
	public int matchValue(char a, char b) {
		// Both characters must match in the given order, so (b, a) does not match.
		if (first == a && second == b) {
			return value;
		}
		
		// A stored value of -1 cannot be told apart from no match.
		return -1;
	}

}
