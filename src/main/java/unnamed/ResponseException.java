package unnamed;

import java.io.IOException;

/**
 * A server answer whose status code is neither 100 nor of type Information or Warning.
 */
public class ResponseException extends IOException
{
	public ResponseException(int statusCode, String type, String text)
	{
		// For example status 500, type "Error" and text "x" read "status 500 (Error): x".
		super("status " + statusCode + " (" + type + "): " + text);
	}
}
