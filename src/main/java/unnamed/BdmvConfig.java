/*
 * Lazily reads dmanager.properties from BDMV/JAR/88890 under the directory named by the
 * bluray.vfs.root system property, then answers typed lookups about the disc layout and about
 * numbered content entries. Each instance getter calls ensureLoaded first, so the first lookup
 * reads the file and later ones reuse the same Properties. Per-entry keys join a name and the
 * index with a dot, so getBodyText(3) reads "bodyText.3". Missing or unparseable values give
 * defaults instead of errors.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class BdmvConfig
{
	private Properties properties;
	
	public BdmvConfig()
	{
	}
	
	
	// --- information regarding the overall layout
	
	public int getTotalApplications()
	{
		ensureLoaded();
		String value = properties.getProperty("totalApplications");
		return parseIntOrDefault(value, 1);
	}
	public boolean isInterface2()
	{
		ensureLoaded();
		String value = properties.getProperty("interface2");
		// Only the exact word "true" after trimming counts; "TRUE", "yes" or an absent key all
		// give false.
		if(value == null)
			value = "false";
		return value.trim().equals("true");
	}
	public boolean isTrailersPresent()
	{
		ensureLoaded();
		String value = properties.getProperty("trailersPresent");
		if(value == null)
			value = "false";
		return value.trim().equals("true");
	}
	
	
	// --- application information
	
	public String getBodyText(int contentIndex)
	{
		ensureLoaded();
		try {
			String result = properties.getProperty("bodyText."+contentIndex);
			// Text getters return "" for a missing key, while the image getters below return null.
			return (result == null ? "" : result);
		} catch(Exception e) {
			return "";
		}
	}
	
	public String getHeaderText(int contentIndex)
	{
		ensureLoaded();
		try {
			String result = properties.getProperty("headerText."+contentIndex);
			return (result == null ? "" : result);
		} catch(Exception e) {
			return "";
		}
	}
	
	public String getHeaderImage(int contentIndex)
	{
		ensureLoaded();
		try {
			return properties.getProperty("headerImage."+contentIndex);
		} catch(Exception e) {
			return null;
		}
	}
	
	public String getMainImage(int contentIndex)
	{
		ensureLoaded();
		try {
			return properties.getProperty("mainImage."+contentIndex);
		} catch(Exception e) {
			return null;
		}
	}
	
	public String getSmallImage(int contentIndex)
	{
		ensureLoaded();
		try {
			return properties.getProperty("smallImage."+contentIndex);
		} catch(Exception e) {
			return null;
		}
	}
	
	public int getDestinationTitle(int contentIndex)
	{
		// With no value, this falls back to title 52.
		ensureLoaded();
		String value = properties.getProperty("destinationTitle." + contentIndex);
		return parseIntOrDefault(value, 52);
	}
	
	public int getButtonType(int contentIndex)
	{
		ensureLoaded();
		String value = properties.getProperty("buttonType." + contentIndex);
		return parseIntOrDefault(value, 0);
	}
	
	public int getFeatureInterface(int contentIndex)
	{
		ensureLoaded();
		String value = properties.getProperty("featureInterface." + contentIndex);
		return parseIntOrDefault(value, 0);
	}
	
	public int getFeatureSize(int contentIndex)
	{
		ensureLoaded();
		String value = properties.getProperty("featureSize." + contentIndex);
		return parseIntOrDefault(value, 0);
	}
	
	public boolean isCheckConnection(int contentIndex)
	{
		ensureLoaded();
		try {
			String value = properties.getProperty("checkConnection." + contentIndex);
			// A missing key leaves value null, and the resulting NullPointerException is caught,
			// so an absent entry reads as false.
			return value.trim().equals("true");
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Integer.parseInt does not trim, so "12" gives 12, but " 12", "abc" or null all return def.
	 */
	public static int parseIntOrDefault(String value, int def)
	{
		try {
			return Integer.parseInt(value);
		} catch(Exception e) {
			return def;
		}
	}
	
	// --- loading
	
	private void ensureLoaded()
	{
		if(properties != null)
			return;
		
		// Assigned before loading, so a failed load leaves an empty set that later calls never
		// retry, and every getter then returns its default.
		properties = new Properties();
		loadProperties();
	}
	
	private void loadProperties()
	{
		try {
			FileInputStream fileInput = new FileInputStream(resolvePath("BDMV/JAR/88890/dmanager.properties"));
			// The finally closes the stream even when load throws; errors are printed by the outer
			// catch, not propagated.
			try {
				properties.load(fileInput);
			} finally {
				fileInput.close();
			}
		} catch(Exception e) {
			System.out.println("properties file load");
			e.printStackTrace();
		}
	}
	
	private String resolvePath(String relativePath)
	{
		return System.getProperty("bluray.vfs.root") + File.separator + relativePath;
	}
}
