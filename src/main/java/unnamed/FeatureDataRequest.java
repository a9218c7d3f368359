/*
 * Requests the trailer message list for a folder and version: the constructor fixes the service
 * URL and disc headers, sendRequest builds a form body holding the request XML, hands it to the
 * inherited connect() with a ResponseParser, and returns the messages that parser collected.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class FeatureDataRequest extends DefaultPanel
{
	private String serviceUrl;
	
	public FeatureDataRequest(String server, TimeoutListener listener)
	{
		super(listener);
		
		// The inherited request field gets the disc identity headers.
		request = new DiscHeaders();

		// server is inserted as given between the scheme and the path, so it may include a port.
		serviceUrl = "http://" + server + "/BDLiveServices/service.asmx/FeatureData";
	}
	
	protected void appendXmlHeader(StringBuffer xml)
	{
		// The XML travels as the value of a form field named xmlString; nothing here URL-encodes
		// it.
		xml.append("xmlString=");
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<api type=\"FeatureData\" typeId=\"50\" messageType=\"Request\">");
	}
	
	public ArrayList sendRequest(String folder, String version) throws IOException
	{
		ResponseParser parser = new ResponseParser();
		
		// Build request XML

		StringBuffer xml = new StringBuffer();
		appendXmlHeader(xml);
		xml.append("<feature type=\"Mail\" typeId=\"15\" action=\"GetMessages\">");
		// For folder Inbox and version 2 this yields <messages folder="Inbox"
		// type="PGDownloadTrailers" messageContent="Full" version="2" />.
		xml.append("<messages folder=\"");
		xml.append(folder);
		xml.append("\"");
		xml.append(" type=\"");
		xml.append("PGDownloadTrailers");
		xml.append("\" messageContent=\"");
		xml.append("Full");
		xml.append("\" version=\"");
		xml.append(version);
		xml.append("\" />");
		xml.append("</feature>");
		xml.append("</api>");
		
		System.out.println(xml);

		// Send Request
		connect(xml.toString(), serviceUrl, parser);
		
		// ResponseParser adds one TitleItem per message element it sees, so an empty list means
		// none was parsed.
		return parser.getMessages();
	}

}
