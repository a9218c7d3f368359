/*
 * Callback receiving the chosen index when a selection is made.
 */
package unnamed;

public interface SelectionListener
{
	public void onSelect(int selection);
}
