/*
 * Single-method callback: callers invoke perform() to run whatever work the implementor supplies.
 */
package unnamed;

public interface Action
{
	public void perform();
}
