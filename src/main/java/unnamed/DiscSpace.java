package unnamed;

import java.io.File;

/**
 * Space on the player's binding-unit storage, where downloads go, in percent of its size.
 */
public class DiscSpace
{
	private static File storage()
	{
		return new File(System.getProperty("bluray.bindingunit.root"));
	}

	/**
	 * 0 when the storage's size cannot be read.
	 */
	public static int percentOf(long bytes)
	{
		long total = storage().getTotalSpace();
		// Multiplying first keeps the integer result: 5,000,000,000 of 20,000,000,000 bytes gives
		// 25.
		return total <= 0 ? 0 : (int) (bytes * 100 / total);
	}

	public static int getFreePercent()
	{
		return percentOf(storage().getUsableSpace());
	}

	public static int getUsedPercent()
	{
		// When the size cannot be read, free is 0, so this reads 100.
		return 100 - getFreePercent();
	}
}
