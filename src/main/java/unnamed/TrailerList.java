/*
 * Fetches the trailer list from a server through FeatureDataRequest, tagging each request with a
 * version read from a properties file on the disc.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

public class TrailerList
{
  private ArrayList trailers;
  private ArrayList pending;
  private FeatureDataRequest loader;
  private String version;

  public TrailerList(String serverUrl, TimeoutListener listener)
  {
    loader = new FeatureDataRequest(serverUrl, listener);
    trailers = new ArrayList();
    pending = new ArrayList();
    version = readVersion();
  }

  public ArrayList getTrailers()
  {
    return trailers;
  }

  public void refresh()
  {
    // Replaces the list each time. On failure, loadTrailers returns a new empty list, so earlier
    // trailers are dropped, while callers that hold the old list keep it.
    trailers = loadTrailers("TrailersGlobal");
  }

  private ArrayList loadTrailers(String rating)
  {
    try
    {
      return loader.sendRequest(rating, version);
    }
    catch (Exception ex)
    {
      Log.logError(ex, false);
    }
    return new ArrayList();
  }

  private String readVersion()
  {
    Properties properties = new Properties();
    try
    {
      FileInputStream in = new FileInputStream(BluRayOnlineInfo.getVfsRootFile() + "/BDMV/JAR/88897/update.properties");
      try
      {
        properties.load(in);
      }
      finally
      {
        in.close();
      }
      // Yields null, not "0", when the file loads but lacks updateVersion.
      return properties.getProperty("updateVersion");
    }
    catch (Exception e)
    {
    }
    return "0";
  }
}
