package unnamed;

import javax.media.MediaLocator;
import javax.media.Player;

/**
 * Implemented by objects needing to allocate or free the resources used by an individual Media Player.
 */
public interface MediaPlayerFactory
{
  /**
   * Invoked by the receiving object when it needs to create another Player.
   * @param loc a MediaLocator pointing to the file that the new Player will play
   */
  public abstract Player createPlayer(MediaLocator loc);

  /**
   * Invoked by the receiving object when it is done using a Player and wishes for any additional resources
   * associated with the player to be freed.
   */
  public abstract void closePlayer(Player player);
}
