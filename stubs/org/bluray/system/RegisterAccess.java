// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.system;

/** The player status registers (PSR) and the general purpose registers (GPR) that titles share. */
public class RegisterAccess {
    private static final RegisterAccess instance = new RegisterAccess();
    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    public static RegisterAccess getInstance() {
        return instance;
    }

    /**
     * Always zero here, unlike a player's PSRs.
     */
    public synchronized int getPSR(int number) {
        return psr[number];
    }

    public synchronized int getGPR(int number) {
        return gpr[number];
    }

    public synchronized void setGPR(int number, int value) {
        gpr[number] = value;
    }
}
