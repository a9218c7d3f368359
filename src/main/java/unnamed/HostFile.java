package unnamed;

import java.io.File;

/**
 * A file that contains host names.
 */
public class HostFile {

	private File file;
	
    /**
     * Creates a new HostFile instance.
     * 
     * @param fileName the name of the host list file
     */
	public HostFile(String fileName) {
		this.file = new File(fileName);
	}
	
	/**
	 * Returns the host specified by hostNumber.
	 * 
	 * @return the stored host name, or an empty string if the stored entry is null
	 */
	public String getHost(int hostNumber) {
		HostListHandler handler = new HostListHandler();
		// The file is parsed again on every call and the results are not cached.
		FileLoader.loadFile(file, handler);
		
		// An index past the list throws IndexOutOfBoundsException rather than returning an empty
		// string.
		final String hostName = (String) handler.getHosts().get(hostNumber);
		
		if (hostName == null) {
			return "";
		}
		
		return hostName;
	}
	
	/**
	 * Returns the first host found in the hostlist.
	 * 
	 * @return the stored host name, or an empty string if the stored entry is null
	 */
	public String getFirstHost() {
		return getHost(0);
	}
	

}
