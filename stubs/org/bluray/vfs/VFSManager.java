// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.vfs;

import java.util.HashSet;
import java.util.Set;

/** The virtual file system: clip files in binding-unit storage that the player may play. */
public class VFSManager {
    private static final VFSManager instance = new VFSManager();
    private final Set<String> enabledClips = new HashSet<String>();

    public static VFSManager getInstance() {
        return instance;
    }

    public synchronized void enableClip(String path) {
        enabledClips.add(path);
    }

    public synchronized void disableClip(String path) {
        enabledClips.remove(path);
    }

    public synchronized boolean isEnabled(String path) {
        return enabledClips.contains(path);
    }
}
