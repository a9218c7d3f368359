package unnamed;

import com.aacsla.bluray.online.DeviceAttribute;
import com.aacsla.bluray.online.MediaAttribute;

import java.io.File;

/**
 * Handles Blu-ray Online technical specifics related to the system information
 * and attributes.
 */
public class BluRayOnlineInfo {

	private static byte[] cachedPmsn = null;


	
	/**
	 * Returns whether the platform is online-capable.
	 * 
	 * @return whether the platform is online-capable
	 */
	public static boolean isOnlineCapable() {
		try {
			final String value = System.getProperty("aacs.bluray.online.capability");
			
			Log.log("System property aacs.bluray.online.capability = " + value, 400);
			// The comparison is case-sensitive, and a missing property counts as not capable.
			return "YES".equals(value);
		}
		catch (SecurityException e) {
			Log.logError(e, false);
			return false;
		}
	}
	
	public static File getVfsRootFile() {
		return new File(System.getProperty("bluray.vfs.root"));
	}

	public static String getVfsRootPath() {
		return System.getProperty("bluray.vfs.root");
	}


	
	/**
	 * Returns the device binding UUID.
	 * 
	 * @return the binding UUID in string format
	 */
	public static String getDeviceBindingUuid() {
		if (isOnlineCapable()) {
			try {
				final DeviceAttribute attrib = new DeviceAttribute();
				final byte[] deviceBindingID = attrib.getDeviceBindingID();
				
				// A null ID, an exception, and a non-capable platform all return the all-zero
				// UUID.
				if (deviceBindingID == null) {
					return "00000000-0000-0000-0000-000000000000";
				}

				// The bytes become hex and are formatted as a UUID. Fewer than 16 bytes are
				// left-padded with zeros.
				return DiscIdUtil.bytesToUuid(deviceBindingID);
			}
			catch (Exception e) {
				Log.log(e.getClass() + " " + e.getMessage(), 200);
				return "00000000-0000-0000-0000-000000000000";
			}
		}
		else {
			return "00000000-0000-0000-0000-000000000000";
		}
	}
	
	/**
	 * Returns the device binding hex string.
	 * 
	 * @return the device binding ID as a hex string
	 */
	public static String getDeviceBindingHex() {
		if (isOnlineCapable()) {
			try {
				final DeviceAttribute attrib = new DeviceAttribute();
				final byte[] deviceBindingID = attrib.getDeviceBindingID();
				
				if (deviceBindingID == null) {
					// Every failure path returns the literal text "null" rather than a null
					// reference.
					return "null";
				}

				return DiscIdUtil.toHexString(deviceBindingID);
			}
			catch (Exception e) {
				Log.log(e.getClass() + " " + e.getMessage(), 200);
				return "null";
			}
		}
		else {
			return "null";
		}
	}
	
	/**
	 * Returns the volume ID hex string.
	 * 
	 * @return the volume ID
	 */
	public static String getVolumeIdHex() {
		if (isOnlineCapable()) {
			try {
				final MediaAttribute attrib = new MediaAttribute();
				// The volume ID is fetched again on every call, unlike the PMSN.
				final byte[] volumeId = attrib.getVolumeID();
				
				if (volumeId == null) {
					return "null";
				}

				return DiscIdUtil.toHexString(volumeId);
			}
			catch (Exception e) {
				Log.log(e.getClass() + " " + e.getMessage(), 200);
				return "null";
			}
		}
		else {
			return "null";
		}
	}
	
	/**
	 * Returns the media PMSN as a hex string.
	 * 
	 * @return the PMSN as a hex string
	 */
	public static String getPmsnHex() {
		if (isOnlineCapable()) {
			try {
				// Errors raised while fetching the PMSN are caught here and become "null".
				final byte[] pmsn = obtainPmsn();
				
				if (pmsn == null) {
					return "null";
				}

				return DiscIdUtil.toHexString(pmsn);
			}
			catch (Exception e) {
				Log.log(e.getClass() + " " + e.getMessage(), 200);
				return "null";
			}
		}
		else {
			return "null";
		}
	}

	/**
	 * Obtains and returns the media's PMSN, caching it after the first call.
	 * 
	 * @return the PMSN for this disc
	 */
	private static byte[] obtainPmsn() {
		// Capability is checked again here, so the cache is used only while the platform reports
		// capability.
		if (isOnlineCapable()) {
			final MediaAttribute attrib;
			
			if (cachedPmsn != null) {
				Log.log("already obtained PMSN, returning that value.", 300);	
				return cachedPmsn;
			}

			Log.log("1st time obtaining PMSN", 300);	
			attrib = new MediaAttribute();
			// A null result is stored, so the next call fetches it again.
			cachedPmsn = attrib.getPMSN();
			
			return cachedPmsn;
		}
		else {
			return null;
		}
	}
	
	

}
