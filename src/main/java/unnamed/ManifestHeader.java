package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The stored user record: the user id ("1" for a registered user) and the user's name, each
 * written with DataOutputStream.writeUTF.
 */
public class ManifestHeader
{
	public String typeCode;
	public String header;

	public ManifestHeader(DataInputStream in) throws IOException
	{
		// Read in the order written: the id first, then the name.
		typeCode = in.readUTF();
		header = in.readUTF();
	}
}
