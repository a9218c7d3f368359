package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * The title numbers that the exit title is sent on to, from the disc's dmanager.properties:
 * downloadTitle (this download manager) and mainMenuTitle.
 */
public class DiscProperties
{
	private Properties properties = new Properties();

	public DiscProperties()
	{
		// A missing or unreadable file is logged, not thrown, and both titles then read as 0.
		try {
			FileInputStream in = new FileInputStream(System.getProperty("bluray.vfs.root") + File.separator + "BDMV/JAR/88890/dmanager.properties");
			try {
				properties.load(in);
			} finally {
				// Closed in finally so a failed load still releases the stream.
				in.close();
			}
		} catch (Exception e) {
			Log.logError(e, false);
		}
	}

	public int getDownloadTitle()
	{
		return BdmvConfig.parseIntOrDefault(properties.getProperty("downloadTitle"), 0);
	}

	public int getMainMenuTitle()
	{
		return BdmvConfig.parseIntOrDefault(properties.getProperty("mainMenuTitle"), 0);
	}
}
