package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;

/**
 * Downloads files from Internet URLs.
 */
public class FileDownloader {

	private TimeListener progressListener;
	private boolean continueDownloading;
	private long writeTimeMillis;
	private long readTimeMillis;
	private long downloadedBytes;

	private Timer timer;
	private long timeoutMillis;
	
	/**
	 * Creates a new FileDownloader instance with
	 * a TimeAccumulator as progress listener.
	 */
	public FileDownloader() {
		setProgressListener(new TimeAccumulator());
	}
	
	/**
	 * Sets the progress listener used to provide feedback during
	 * the download process.
	 * 
	 * @param listener the listener to set
	 */
	public void setProgressListener(TimeListener listener) {
		// A null listener is ignored, so one listener is always kept.
		if (listener != null) {
			progressListener = listener;
		}
	}
	
	/**
	 * Downloads a file located at the specified address and saves it to
	 * the file with the specified file name.
	 * 
	 * @param address the address of the file to download
	 * @param fileName the fully qualified path and file name
	 * @return true if the download was successful, false otherwise
	 * @throws IOException
	 */
	public boolean download(String address, File fileName) throws IOException {
		// The default chunk size is 128 KiB.
		return downloadWithBuffer(address, fileName, 128 * 1024);
	}

	private void scheduleTimeout() {

		// The timer field is never assigned here, so without one no timeout is scheduled and the
		// download runs until the stream ends.
		if (timer == null) {
			return;
		}

		timer.schedule(new TimerCallback(this), timeoutMillis);
	}

	private void onTimeout() {
		System.out.println("DOWNLOAD TIMEOUT EXPIRED!");
		Log.log("DOWNLOAD TIMEOUT EXPIRED!", 300);
		stopDownloading();
	}

	static void handleTimeout(FileDownloader downloader) {
		downloader.onTimeout();
	}

	/**
	 * Downloads a file located at the specified address and saves it to
	 * the file with the specified file name.
	 * 
	 * @param address the address of the file to download
	 * @param fileName the fully qualified path and file name
	 * @param bufferSize the size of chunks to download
	 * @return true if the download was successful, false otherwise
	 * @throws IOException
	 */
	public boolean downloadWithBuffer(String address, File fileName, int bufferSize) throws IOException {
		
		Log.log("FileDownloader downloading url " + address
			+ " to file " + fileName.getAbsolutePath(), 400);
		
		URL url = new URL(address);
		
		// The returned connection is discarded, and openStream below opens the one that is
		// actually used.
		url.openConnection();
		
		// This creates missing parent directories so the FileOutputStream can create the file.
		fileName.getAbsoluteFile().getParentFile().mkdirs();

		scheduleTimeout();

		long tempTimer1 = System.currentTimeMillis();
		InputStream in = url.openStream();
		long tempTimer2 = System.currentTimeMillis();
		
		
		FileOutputStream out;
		try {
			out = new FileOutputStream(fileName);
		} catch (IOException e) {
			in.close();
			throw e;
		}
		byte[] chunk = new byte[bufferSize];
		int bytesRead = 0;
		
		readTimeMillis = 0;
		writeTimeMillis = 0;
		downloadedBytes = 0;
		
		// A stop requested before this line is overwritten.
		startDownloading();

		long timer1;
		long timer2;
		
		try {
			while (bytesRead != -1) {
				if (!isDownloading()) {
					break;
				}
				
				timer1 = System.currentTimeMillis();
				bytesRead = in.read(chunk);
				timer2 = System.currentTimeMillis();
				
				final long time = (timer2 - timer1);
				
				readTimeMillis += time;
				
				// Only positive and zero reads are counted and written, and -1 ends the loop.
				if (bytesRead != -1) {
					downloadedBytes += bytesRead;
					if (progressListener != null) {
						progressListener.onTime(bytesRead);
					}
					
					timer1 = System.currentTimeMillis();
					out.write(chunk, 0, bytesRead);
					timer2 = System.currentTimeMillis();	
					
					writeTimeMillis += (timer2 - timer1);
				}
			}

			if (timer != null) {
				System.out.println("CANCEL TIMER.");

				System.out.println("continueDownloading = " + continueDownloading);
				timer.cancel();
			}

		}
		finally {
			// Both streams are closed even on an exception, and the time spent closing counts as
			// write time.
			long timeClose1 = System.currentTimeMillis();
			out.close();
			in.close();
			long timeClose2 = System.currentTimeMillis();


			writeTimeMillis += (timeClose2 - timeClose1);
		}

		
		
		// True means the stream ended normally, and false means stopDownloading ran first.
		return isDownloading();
	}

	/**
	 * Starts the download process.
	 */
	public synchronized void startDownloading() {
		continueDownloading = true;
	}

	/**
	 * Stops downloading.
	 */
	public synchronized void stopDownloading() {
		continueDownloading = false;
	}

	/**
	 * Returns an indicator of whether downloading is in progress.
	 * 
	 * @return whether downloading is in progress
	 */
	public synchronized boolean isDownloading() {
		return continueDownloading;
	}
}
