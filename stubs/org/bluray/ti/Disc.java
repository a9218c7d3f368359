// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.ti;

import java.io.File;
import java.io.RandomAccessFile;

public class Disc {
    private final String root;

    Disc(String root) {
        this.root = root;
    }

    /** The 16-byte disc id of CERTIFICATE/id.bdmv (offset 44) in hex; zeros when it cannot be read. */
    public String getId() {
        byte[] id = new byte[16];
        try (RandomAccessFile file = new RandomAccessFile(new File(root, "CERTIFICATE/id.bdmv"), "r")) {
            file.seek(44);
            file.read(id);
        } catch (Exception e) {
            // an unreadable certificate leaves the id at zero
        }
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < id.length; i++) {
            hex.append(String.format("%02X", id[i] & 0xFF));
        }
        return hex.toString();
    }
}
