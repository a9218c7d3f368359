package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.tv.xlet.XletContext;

/**
 * Reads the stored user record from the Xlet's persistent storage; the mask methods keep the
 * features' download flags for as long as the player runs.
 */
public class UserRegistry implements UOMaskRemote {
    /**
     * The record read from the stored file.
     */
    private ManifestHeader record;

    /**
     * The file containing the stored header.
     */
    private File file;

    /**
     * Creates a user registry object.
     *
     * @param xletContext the Xlet context
     */
    public UserRegistry(XletContext xletContext) {
        this.file = buildFilePath(xletContext);
        // Creates the parent folders so later writes of the file can succeed.
        this.file.getParentFile().mkdirs();
        this.record = readRecord();
    }

    /**
     * One flag per feature; the table crosses each call as a copy, as it would over IXC.
     */
    private static boolean[] maskTable = new boolean[10];

    public boolean[] getMaskTable() {
        return maskTable.clone();
    }

    public void setMaskTable(boolean[] mask) {
        maskTable = mask.clone();
    }

    /**
     * Returns the user ID tag of the stored record.
     *
     * @return the user ID tag, "0" if no record was read
     */
    public String getUserId() {
        if (record != null) {
            return record.typeCode;
        }

        return "0";
    }

    /**
     * Returns the stored registration header.
     *
     * @return the registration header, or null if there is none
     */
    public String getRegistrationCode() {
        if (record != null && record.header != null) {
            return record.header;
        }

        return null;
    }

    /**
     * Reads the registry header from the file. The file is deleted if it
     * cannot be read.
     *
     * @return the header parsed into an object
     */
    private ManifestHeader readRecord() {
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(this.file));

            try {
                return new ManifestHeader(in);
            } finally {
                in.close();
            }
        } catch(Throwable t) {
            file.delete();
        }

        return null;
    }

    /**
     * Builds the path to the file.
     *
     * @param xletContext the Xlet context
     *
     * @return the file path
     */
    private File buildFilePath(XletContext xletContext) {
        // Path is persistent root, org ID, app ID, then the file name, each split by the platform
        // separator.
        StringBuffer buf = new StringBuffer();
        buf.append(System.getProperty("dvb.persistent.root"));
        buf.append(File.separator);
        buf.append(xletContext.getXletProperty("dvb.org.id"));
        buf.append(File.separator);
        buf.append(xletContext.getXletProperty("dvb.app.id"));
        buf.append(File.separator);
        buf.append("UserRegLogCurrent");

        return new File(buf.toString());
    }
}
