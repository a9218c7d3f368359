package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Provides access to various player registers.
 */
public class RegisterAccessor {
	private static final RegisterAccess registers = RegisterAccess.getInstance();

	
	/**
	 * Returns whether PSR 4 holds a value from 66 to 73.
	 * 
	 * @return whether PSR 4 is within 66 and 73
	 */
	public static boolean isMenuMode() {
		final int psr = registers.getPSR(4);		
		// The range 66 through 73 is inclusive at both ends.
		return 66 <= psr && psr <= 73;
	}

	/**
	 * Sets the selected button to the specified button ID.
	 * 
	 * @param buttonId the ID of the button
	 */
	public static void setSelectedButton(int buttonId) {
		// This uses the same general-purpose register that getSelectedButton reads.
		registers.setGPR(1510, buttonId);
	}
	
	/**
	 * Returns the currently selected button ID.
	 * 
	 * @return the ID of the selected button
	 */
	public static int getSelectedButton() {
		return registers.getGPR(1510);
	}
	
	/**
	 * Returns an indicator of whether the user flag is set.
	 * 
	 * @return whether the user flag is set
	 */
	public static boolean isUserFlagSet() {
		// Only the exact value 1 counts as set, and any other value reads as cleared.
		return registers.getGPR(1500) == 1;
	}
	
	/**
	 * Sets the user flag.
	 */
	public static void setUserFlag() {
		registers.setGPR(1500, 1);
	}
	
	/**
	 * Clears the user flag.
	 */
	public static void clearUserFlag() {
		registers.setGPR(1500, 0);
	}
	
	/**
	 * Sets the status of the operation to the specified integer value.
	 * 
	 * @param status the status to set
	 */
	public static void setStatus(int status) {
		// Register 1999 is written with no range check on the status.
		registers.setGPR(1999, status);
	}
	
}
