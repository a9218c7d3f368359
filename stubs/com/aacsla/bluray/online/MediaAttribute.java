// Stand-in for the Blu-ray player's AACS online API: only the members this Xlet calls.
package com.aacsla.bluray.online;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.UUID;

/** The disc's volume id and pre-recorded media serial number, derived from its certificate file. */
public class MediaAttribute {
    public byte[] getVolumeID() {
        return digest("volume");
    }

    public byte[] getPMSN() {
        return digest("pmsn");
    }

    private byte[] digest(String kind) {
        byte[] certificate;
        try {
            certificate = Files.readAllBytes(new File(System.getProperty("bluray.vfs.root"), "CERTIFICATE/id.bdmv").toPath());
        } catch (Exception e) {
            return null;
        }
        UUID id = UUID.nameUUIDFromBytes((kind + new String(certificate)).getBytes());
        return ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
    }
}
