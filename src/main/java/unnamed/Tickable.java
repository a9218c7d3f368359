/*
 * Declares a single tick() callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface Tickable
{
    public void tick();
}
