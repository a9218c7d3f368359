// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.ti;

public class DiscManager {
    private static final DiscManager instance = new DiscManager();

    public static DiscManager getDiscManager() {
        return instance;
    }

    /** The disc in the drive: the one under the bluray.vfs.root folder. */
    public Disc getCurrentDisc() {
        return new Disc(System.getProperty("bluray.vfs.root"));
    }
}
