/*
 * Worker thread that runs ClipPreloader.runDownload for one preloader and logs an
 * InterruptedException instead of passing it on.
 */
package unnamed;

class DownloadThread extends Thread
{
	private final ClipPreloader preloader;

		DownloadThread(ClipPreloader preloader)
		{
			this.preloader = preloader;
		}
		
		public void run()
		{
			try
			{
					ClipPreloader.runDownload(preloader);
			}
			catch (InterruptedException ex)
			{
				Log.logError(ex, false);
			}
		}
	}
