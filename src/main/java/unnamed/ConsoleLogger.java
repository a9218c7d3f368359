package unnamed;

/**
 * Writes logged messages and errors to the console.
 */
public class ConsoleLogger implements ErrorListener
{
	/**
	 * Only the status text is printed; the progress number is dropped, and onError ignores the
	 * fatal flag.
	 */
	public void onProgress(String status, int progress)
	{
		System.out.println(status);
	}

	public void onError(Exception error, boolean fatal)
	{
		error.printStackTrace();
	}
}
