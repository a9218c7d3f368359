/*
 * Implements RemoteService without adding any members.
 */
package unnamed;

public class NoOpListener implements RemoteService
{
}
