// Stand-in for the Blu-ray player's AACS online API: only the members this Xlet calls.
package com.aacsla.bluray.online;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.UUID;

/** The player's device binding id: 16 bytes derived from this machine's host name. */
public class DeviceAttribute {
    public byte[] getDeviceBindingID() {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            host = "localhost";
        }
        UUID id = UUID.nameUUIDFromBytes(host.getBytes());
        return ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
    }
}
