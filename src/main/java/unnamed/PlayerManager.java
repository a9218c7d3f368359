package unnamed;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

/**
 * Creates players through JMF's Manager, which finds the player's handler for the locator's
 * protocol.
 */
public class PlayerManager implements MediaPlayerFactory
{
	/**
	 * Returns null when no player can be made for the locator.
	 */
	public Player createPlayer(MediaLocator loc)
	{
		try
		{
			return Manager.createPlayer(loc);
		} catch (Exception e)
		{
			Log.logError(e, false);
			return null;
		}
	}

	public void closePlayer(Player player)
	{
		// player must not be null; createPlayer returns null on failure, so callers check first.
		player.close();
	}
}
