package unnamed;

import java.io.IOException;
import java.util.Timer;

/**
 * Allows connections to time out.
 */
public class TimedRequest
{
  /**
   * Shared between the caller's thread and the timer thread, so it is only read or written through
   * the synchronized accessors below.
   */
  private boolean responded;
  private long timeoutMillis;
  private TimeoutListener listener;
  protected HttpClient client;
  protected HeaderList request = new HeaderList();

  public TimedRequest(TimeoutListener listener)
  {
    this.listener = listener;
    client = new HttpClient();
    timeoutMillis = 15000;
  }

  private void sendRequest(String url, String data) throws IOException
  {
    client.post(url, request, data);
  }

  protected void connect(String data, String url, ParserHandler handler) throws IOException
  {
    Timer timer = new Timer();

    try
    {
      resetResponded();
      // The timer is armed before the post so that a post that blocks past timeoutMillis (15000 by
      // default) still fires onTimeout.
      timer.schedule(new RequestTimeoutTask(this), timeoutMillis);

      sendRequest(url, data);

      // If the timer already fired, the connection was closed and the listener told, so the
      // response is neither read nor checked.
      if (!markResponded())
      {
        timer.cancel();
        saveResponse(handler);
        checkResponse(handler);
      }
    }
    catch (Exception e)
    {
      timer.cancel();
      throw e;
    }
  }

  private void saveResponse(ParserHandler handler) throws IOException
  {
    String response = client.readResponse();
    Log.log(response, 300);
    XmlParser.parse(response, handler);
  }

  protected void checkResponse(ParserHandler handler) throws ResponseException
  {
    // A depth of 100 passes, and so does any depth when the tag is Information or Warning;
    // anything else becomes a ResponseException.
    if ((handler.getDepth() != 100) && (!isInformational(handler)))
    {
      throw new ResponseException(handler.getDepth(), handler.getTagName(), handler.getText());
    }
  }

  private boolean isInformational(ParserHandler handler)
  {
    return (handler.getTagName().equalsIgnoreCase("Information")) || (handler.getTagName().equalsIgnoreCase("Warning"));
  }

  /**
   * Runs on the timer thread. Unless connect has already taken the response, it marks the request
   * as answered so connect skips parsing, then closes the client to unblock the waiting post.
   */
  private void onTimeout()
  {
    if (markResponded()) return;
    Log.log("Connection Timeout. " + timeoutMillis + " milliseconds since attempted connection.", 300);
    client.close();
    listener.onTimeout();
  }

  private synchronized void resetResponded()
  {
    responded = false;
  }

  /**
   * Marks the request as answered and tells whether it already was.
   */
  private synchronized boolean markResponded()
  {
    boolean was = responded;
    responded = true;
    return was;
  }

  static void triggerTimeout(TimedRequest timedRequest)
  {
	timedRequest.onTimeout();	
  }
}
