package unnamed;

import java.rmi.Remote;

public interface UOMaskRemote
extends Remote {
    /**
     * Remote interface, so implementations are reached through IXC and arguments and results cross
     * the call by value.
     */
    public boolean[] getMaskTable();

    public void setMaskTable(boolean[] table);
}
