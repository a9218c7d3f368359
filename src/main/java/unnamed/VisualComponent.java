package unnamed;

/**
 * A drawn element that can be put on screen and taken off it.
 */
public interface VisualComponent
{
	/**
	 * true puts the element on screen, false takes it off.
	 */
	public void setVisible(boolean visible);
}
