/*
 * Resource client for the default HAVi video device, storing the context, owner and a rectangle
 * given at construction.
 */
package unnamed;

import javax.tv.xlet.XletContext;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HScreen;
import org.havi.ui.HVideoDevice;

public class VideoDeviceResource implements ResourceClient
{
	private HVideoDevice videoDevice;
	private int x;
	private int y;
	private int width;
	private int height;
	private XletContext context;
	private AppCallback owner;
	
	public VideoDeviceResource(XletContext ctx, AppCallback owner, int x, int y, int width, int height)
	{
		// An exception here is logged, and any field not yet assigned, including videoDevice,
		// stays unset.
		try {
			this.context = ctx;
			this.owner = owner;
			this.videoDevice = HScreen.getDefaultHScreen().getDefaultHVideoDevice();
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		} catch(Exception e) {
			System.out.println("exception in videoManager()");
			Log.logError(e, false);
		}
	}
	
	public boolean requestRelease(ResourceProxy proxy, Object requestData)
	{
		// Agrees to every release request by giving the device up at once and returning true.
		videoDevice.releaseDevice();
		return true;
	}
	
	public void release(ResourceProxy proxy)
	{
	}
	
	public void notifyRelease(ResourceProxy proxy)
	{
	}
}
