/*
 * Static player queries: profile 2 counts only when bluray.profile.2 is exactly "YES", register
 * reads give 0 without a RegisterAccess instance, and property reads turn exceptions into null.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Utility methods for BD-specific things
 */
public class BluRayUtil
{
	public static boolean isProfile2Supported()
	{
		return "YES".equals(getSystemProperty("bluray.profile.2"));
	}
	
	public static int getPsrValue(int index)
	{
		RegisterAccess r = RegisterAccess.getInstance();
		if(r != null)
			return r.getPSR(index);
		else
			return 0;
	}
	
	public static String getSystemProperty(String property)
	{
		try {
			return System.getProperty(property);
		} catch(Exception e) {
			return null;
		}
	}
}
