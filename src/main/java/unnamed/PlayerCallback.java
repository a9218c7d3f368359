package unnamed;

import javax.media.Player;

/**
 * Specifies methods that get invoked by the player's behaviour.
 */
public interface PlayerCallback {

	/**
	 * Notification of player startup.
	 */
	void onStarted(Player player);
	
	/**
	 * Notification of player stopping.
	 */
	void onStopped(Player player);
	
}
