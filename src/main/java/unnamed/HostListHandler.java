/*
 * Keeps each value passed to addValue while the last key set is "host", compared
 * case-insensitively, and returns them in arrival order. Its other handler methods do nothing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects the values of host tags.
 */
public class HostListHandler extends StatusInfo {

	private String key;
	private ArrayList hosts = new ArrayList();
	

	public void setKey(final String key) {
		this.key = key;
	}

	public void addValue(final String value) {
		if (key.equalsIgnoreCase("host")) {
			hosts.add(value);
		}
	}
	
	public void setAttribute(final String name, final String value) {
	}

	
	public int getDepth() {
		return 0;
	}

	public String getText() {
		return "";
	}

	public String getTagName() {
		return "";
	}
	
	public ArrayList getHosts() {
		return this.hosts;
	}
	
}
