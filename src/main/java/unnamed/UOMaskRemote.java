/*
 * Remote interface for reading and replacing a boolean mask table; both calls may throw
 * RemoteException.
 */
package unnamed;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UOMaskRemote
extends Remote {
    public boolean[] getMaskTable() throws RemoteException;

    public void setMaskTable(boolean[] table) throws RemoteException;
}
