/*
 * Builds the identity headers sent with online requests: disc and organization ids always, and
 * player, PMSN and raw hex ids only when the player reports it is online capable.
 */
package unnamed;

public class DiscHeaders extends HeaderList
{	
	/**
	 * Field initializers run before the constructor body, so both ids are read before any header
	 * is added.
	 */
	private String discId = DiscIdUtil.getDiscUuid();
	private String organizationId = DiscIdUtil.readCertificateId();
	
	public DiscHeaders()
	{
		addHeader("Disc-Id", discId);
		addHeader("Organization-Id", organizationId);
 		if (BluRayOnlineInfo.isOnlineCapable())
		{
			addHeader("Player-Id", BluRayOnlineInfo.getDeviceBindingUuid());
			addHeader("PMSN", BluRayOnlineInfo.getPmsnHex());
			
			addHeader("Unformatted-Disc-Id", DiscIdUtil.getDiscId());
			addHeader("Unformatted-Player-Id", BluRayOnlineInfo.getDeviceBindingHex());
			
			addHeader("Unformatted-Volume-Id", BluRayOnlineInfo.getVolumeIdHex());
		}
		else
		{
			// Offline players still send Player-Id and PMSN, but with fixed values and without any
			// Unformatted-* header.
			addHeader("Player-Id", "00000000-0000-0000-0000-000000000000");
			addHeader("PMSN", "null");
		}
		
		
	}
}
