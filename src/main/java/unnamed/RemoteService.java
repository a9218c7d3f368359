/*
 * Marker interface extending java.rmi.Remote that declares no methods of its own.
 */
package unnamed;

import java.rmi.Remote;

public interface RemoteService extends Remote
{

}
