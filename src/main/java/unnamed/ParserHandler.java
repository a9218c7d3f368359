package unnamed;

/**
 * Receives the events of a tag parser.
 */
public interface ParserHandler {

	/**
	 * Sets the key of the current XML tag.
	 * 
	 * @param key the key to set
	 */
	public void setKey(String key);
	
	/**
	 * Adds the specified value to a list of values with the same key.
	 * 
	 * @param value the value to add
	 */
	public void addValue(String value);
	
	/**
	 * Associates the specified attribute name with its value.
	 * 
	 * @param name the name of the attribute
	 * @param value the value of the attribute
	 */
	public void setAttribute(String name, String value);
	
	/**
	 * Ends the current data tag.
	 */
	public void endTag(String tagName);
	
	/**
	 * Returns the current tag's depth (nesting) level.
	 * 
	 * @return the depth (how nested) the current tag is
	 */
	public int getDepth();
	
	/**
	 * Returns the text contained within the current tag.
	 * 
	 * @return the text contained within the current tag
	 */
	public String getText();
	
	/**
	 * Returns the name of the current tag.
	 * 
	 * @return the name of the current tag
	 */
	public String getTagName();
	
}
