/*
 * TimerTask that, when fired, reports a timeout for its owner through the static
 * FileDownloader.handleTimeout.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Used internally by FileDownloader
 */
class TimerCallback extends TimerTask
{
	private final FileDownloader owner;
	
	TimerCallback(FileDownloader owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		FileDownloader.handleTimeout(owner);
	}
}
