package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

/**
 * Forwards key events to a list of KeyListener instances.
 */
class KeyListenerChain implements KeyListener {
	
	private ArrayList listeners = new ArrayList();
	
	/**
	 * The constructor is private, so no outside code can create instances.
	 */
	private KeyListenerChain() {}
	
	/**
	 * Adds the specified key listener to this chain.
	 * 
	 * @param listener the KeyListener to add
	 */
	public void addListener(KeyListener listener) {
		// Every access to the list shares PlaybackManager.lock, so changes made during dispatch
		// from other threads wait for the loop to finish.
		synchronized(PlaybackManager.lock) {
			listeners.add(listener);
		}
	}
	
	/**
	 * Removes the specified key listener from this chain.
	 * 
	 * @param listener the KeyListener to remove
	 */
	public void removeListener(KeyListener listener) {
		synchronized(PlaybackManager.lock) {
			listeners.remove(listener);
		}
	}

	public void keyTyped(KeyEvent event) {
		synchronized(PlaybackManager.lock) {
			// The length is read once, so a listener that adds or removes listeners during
			// dispatch on the same thread can skip entries or throw.
			for(int i = 0, len = listeners.size(); i < len; i++) {
				((KeyListener)listeners.get(i)).keyTyped(event);
			}
		}
	}

	public void keyPressed(KeyEvent event) {
		synchronized(PlaybackManager.lock) {
			for(int i = 0, len = listeners.size(); i < len; i++) {
				((KeyListener)listeners.get(i)).keyPressed(event);
			}
		}
	}

	public void keyReleased(KeyEvent event) {
		synchronized(PlaybackManager.lock) {
			for(int i = 0, len = listeners.size(); i < len; i++) {
				((KeyListener)listeners.get(i)).keyReleased(event);
			}
		}
	}

	KeyListenerChain(EventSource eventSource)
	{
		this();
	}
}
