/*
 * Turns disc, certificate and device identifiers into text, and holds small helpers for parsing
 * ints and reading files. Byte arrays become uppercase hex through toHexString, and formatUuid
 * turns that hex into 8-4-4-4-12 UUID form. The disc ID comes from the player's DiscManager unless
 * overrideDiscId is set. The certificate ID is read once from the virtual file system and kept in
 * cachedCertId for later calls.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringWriter;

import org.bluray.ti.DiscManager;

public class DiscIdUtil {

	private static String cachedCertId = null;
	public static String overrideDiscId = null;
	public static String overrideCertId = null;

	/**
	 * Any exception, including a null or non-numeric string, yields defaultVal.
	 */
	public static int parseIntOr(final String str, final int defaultVal) {
		try {
			return Integer.parseInt(str);
		}
		catch (Exception e) {
			Log.log("Exception parsing " + str 
				    + " as int. Returning default value, " + defaultVal, 200);
			return defaultVal;
		}
	}

	public static String formatUuid(final String origUuid) {
		String uuid;
		// Shorter input is left-padded with zeros, so "ABC" becomes 29 zeros then "ABC". Input of
		// 32 or more characters keeps only its first 32.
		if (origUuid.length() < 32) {
			// pad to 32 chars
			final char[] chars = new char[32];
			for (int i = 0; i < 32; i++) {
				final int remaining = 32 - origUuid.length(); 
				if (i < remaining) {
					chars[i] = '0';
				}
				else {
					chars[i] = origUuid.charAt(i - remaining); 
				}
			}
			uuid = new String(chars);
		}
		else {
			uuid = origUuid;
		}
		return uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" 
			 + uuid.substring(12, 16) + "-" + uuid.substring(16, 20) + "-" 
			 + uuid.substring(20, 32);
	}

	public static String bytesToUuid(final byte[] bytes) {
		return formatUuid(toHexString(bytes));
	}

	public static String getDiscUuid() {
		return formatUuid(getDiscId());
	}


	public static String getDiscId() {
		// A set override wins over both the disc and the cache.
		if(overrideDiscId != null) {
			return overrideDiscId;
		}
		return DiscManager.getDiscManager().getCurrentDisc().getId();
	}

	public static String readCertificateId() {
		if(overrideCertId != null) {
			return overrideCertId;
		}

		// Only a successful read fills the cache, so after a failure the next call tries the file
		// again.
		if(cachedCertId != null) {
			return cachedCertId;
		}
		
		try {
			final StringBuffer path = new StringBuffer();

			path.append(System.getProperty("bluray.vfs.root"))
				.append(File.separator).append("CERTIFICATE")
				.append(File.separator).append("id.bdmv");

			final RandomAccessFile curFile = new RandomAccessFile(path.toString(), "r");

			final byte[] certId = new byte[4];
			
			try {
				// Reads the four bytes at offset 40 of CERTIFICATE/id.bdmv under the VFS root.
				curFile.seek(40);
				curFile.read(certId);
			}
			finally {
				curFile.close();
			}
			
			// Lowercased, unlike toHexString's uppercase output.
			cachedCertId = toHexString(certId).toLowerCase();
			
			return cachedCertId;
		}
		catch (Exception e) {
			e.printStackTrace();
			
			return "00000000";
		}
	}



	public static String toHexString(byte[] data) {
		StringBuffer str = new StringBuffer();

		for (int i = 0; i < data.length; i++) {
			// Each byte gives exactly two digits, for example 0x0A gives "0A" and -1 gives "FF".
			if (toUnsigned(data[i]) < 16)
				str.append('0');

			str.append(Integer.toHexString(toUnsigned(data[i])).toUpperCase());
		}

		return str.toString();
	}

	private static int toUnsigned(byte b) {
		// Masking maps the signed byte to 0..255, so -1 becomes 255.
		return ((char) b) & 0xFF;
	}
	
	
	
	/**
	 * Decodes UTF-8 one character at a time. On an error it logs and returns whatever was read
	 * before the failure.
	 */
	public static StringWriter readFileToString(File fileName) {
		final StringWriter stringWriter = new StringWriter();
		FileInputStream fileIn = null;
		InputStreamReader inputReader = null;
		
		int input = 0;
		
		try {
			fileIn = new FileInputStream(fileName);
			inputReader = new InputStreamReader(fileIn, "UTF-8");
			
			input = inputReader.read();
			
			while (input != -1) {
				stringWriter.write(input);
				input = inputReader.read();
			}
		}
		catch (Exception ex) {
			Log.logError(ex, false);
		}
		finally {
			try {
				stringWriter.close();
				
				if (fileIn != null) {
					fileIn.close();
				}
				
				if (inputReader != null) {
					inputReader.close();
				}
			}
			catch (IOException e) {
				Log.logError(e, false);
			}
		}
		
		return stringWriter;
	}
}
