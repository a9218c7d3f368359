package unnamed;

/**
 * Test Thread class.
 */
class ConnectionTestThread extends Thread {

	private final ResourceTask owner;


	/**
	 * Creates a new Thread instance.
	 * 
	 * @param owner the task that receives the test result
	 */
	ConnectionTestThread(ResourceTask owner) {
		this.owner = owner;
	}
	
	/**
	 * Runs the thread by testing a connection and reporting
	 * the result to the owner.
	 */
	public void run() {
		ConnectionTester tester;
		
		synchronized(PlaybackManager.lock) {
			// Only building the tester is done under the lock, and the network test runs outside
			// it.
			tester = new ConnectionTester(ResourceTask.getMonitor(owner), ResourceTask.getName(owner), 60000L);
		}
		
		// A successful connection calls release and a failed one calls acquire.
		if (tester.testConnection()) {
			ResourceTask.callRelease(owner);
		}
		else {
			ResourceTask.callAcquire(owner);
		}
	}
	
}
