/*
 * Sends one HTTP POST per instance and reads its reply: post() opens the connection, copies each
 * HeaderList entry into a request property, writes the UTF-8 body, records the server's Date
 * header and returns the status code. readResponse() and close() use the connection that post()
 * stored, so they must only be called after it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpClient
{
	private HttpURLConnection connection;
	/**
	 * Holds the Date response header from the last post(); stays empty if none was found.
	 */
	private String serverDate = "";
	private OutputStream outputStream;
	
	public int post(String url, HeaderList headers, String data) throws IOException
	{
		URL httpURL = new URL(url);
		// The local variable shadows the field; the cast throws ClassCastException for a URL that
		// does not open an HttpURLConnection.
		URLConnection connection = httpURL.openConnection();
		System.out.println("url = " + httpURL);
		this.connection = (HttpURLConnection) connection;
		
		this.connection.setRequestMethod("POST");
		this.connection.setDoOutput(true);
		this.connection.setDoInput(true);
		
		// Write Header
		Log.log("Request Header: ", 300);
		
		for (int i = 0; i < headers.size(); i++)
		{
			String name = headers.getName(i);
			String value = headers.getValue(i);
			Log.log(name + " = " + value, 300);
			
			this.connection.setRequestProperty(name, value);
		}
		
		// Write Body
		try
		{
			// A failed body write is only logged, so post() still goes on to read the response
			// headers and status code.
			writeRequest(data);
		} catch (Exception e)
		{
			Log.logError(e, false);
		}
		
		// Scans at most the first 10 header fields, so a Date field past index 9 is not recorded.
		for (int i = 0; i < 10; i++)
		{
			// Reading a header field makes the connection fetch the response if it has not done so
			// yet.
			String key = this.connection.getHeaderFieldKey(i);
			String value = this.connection.getHeaderField(i);
			
			if (key != null && key.equalsIgnoreCase("Date"))
			{
				serverDate = value;
				Log.log("serverResponseTimeStamp = " + serverDate, 300);
			}

			// Both null means the index is past the last header field.
			if (key == null && value == null) break;
		}
		
		return this.connection.getResponseCode();
	}
	
	public String readResponse() throws IOException
	{
		InputStreamReader inputStream = new InputStreamReader(connection.getInputStream(), "UTF-8");
		BufferedReader reader = new BufferedReader(inputStream);
		
		StringBuffer buffer = new StringBuffer();
		
		try
		{
			String line;
			// readLine drops line terminators, so each line, the last included, gets a "\n"; a
			// CRLF body comes back with LF only.
			while ((line = reader.readLine()) != null)
			{
				buffer.append(line);
				buffer.append("\n");
			}
		} finally
		{
			// Closed in finally so the stream is released even when a read throws.
			inputStream.close();
			reader.close();
		}
		
		return buffer.toString();
	}
	
	private void writeRequest(String data) throws IOException
	{
		Log.log("Request XML: " + data,300);
		// Kept in a field so close() can close it as well.
		outputStream = connection.getOutputStream();
		
		OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
		writer.write(data);
		writer.flush();
		
		writer.close();
		outputStream.close();
	}

	
	/**
	 * Needs a prior post(); the connection field is null until then.
	 */
	public void close()
	{
		try
		{
			Log.log("Closing output stream.", 300);
			if (outputStream != null)
			{
				outputStream.close();
			}		
			connection.disconnect();
		} 	catch (Exception e)
		{
			Log.logError(e, false);
			e.printStackTrace();
		}
	}

}
