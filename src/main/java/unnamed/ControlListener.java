/*
 * Callback pair for a primary and a secondary action, neither taking arguments.
 */
package unnamed;

public interface ControlListener
{

    public abstract void onPrimary();

    public abstract void onSecondary();
}
