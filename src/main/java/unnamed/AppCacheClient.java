/*
 * Mirrors a remote boolean mask table: loadStates fetches it through stub, falling back to ten
 * false entries on failure, and setState changes one entry and sends the whole table back.
 */
package unnamed;

import java.rmi.RemoteException;

public class AppCacheClient
{
  private boolean[] states;

  public void setState(int imageBit, boolean state)
  {
    // The local change stays even if sending fails.
    states[imageBit] = state;
    try
    {
      stub.setMaskTable(states);
    }
    catch (RemoteException e)
    {
      System.err.println("App Cache Stub unavailable");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void loadStates()
  {
    try
    {
      states = stub.getMaskTable();
    }
    catch (RemoteException e)
    {
      System.err.println("App Cache Stub unavailable");
      states = new boolean['\n'];
    }
    catch (Exception e)
    {
      e.printStackTrace();
      states = new boolean['\n'];
    }
  }

  public UOMaskRemote stub;
}
