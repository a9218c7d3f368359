/*
 * Wraps a playlist id: isSynced holds only when both PlaybackManager ids equal it, requestSync
 * plays it from 0 with this as listener, and end of media chains to any peer.
 */
package unnamed;

public class ClockSyncState extends NoOpScreenListener
{

    private ClockSyncState peer;
    private int id;

    public ClockSyncState(int i)
    {
        id = i;
        peer = null;
    }

    public boolean isSynced()
    {
        return PlaybackManager.getPlayListId() == getId() && PlaybackManager.getCurrentPlayListId() == getId();
    }

    public void requestSync()
    {
        PlaybackManager.playTitle(id, 0, this);
    }

    public void onEndOfMedia()
    {
        if(peer != null)
            peer.requestSync();
    }

    public int getId()
    {
        return id;
    }
}
