/*
 * Turns parser callbacks from a service response into TitleItem messages: setKey opens a new
 * message or resource, addValue fills text fields, and setAttribute routes each attribute by
 * element and name into the current message or resource. Attributes are handled one at a time as
 * they arrive, so dependent values rely on their order in the response.
 */
package unnamed;

import java.util.ArrayList;

public class ResponseParser extends StatusInfo
{	
	private ArrayList messages;
	private TitleItem currentMessage;
	private ClipEntry currentResource;
	private String resourceType;
	private String parameterName;
	
	public ResponseParser()
	{
		messages = new ArrayList();
		// The instance is not kept; only its construction happens here.
		new CharacterMap();
	}

	public void setKey(String key)
	{
		System.out.println("element Name = " + key);
		super.setKey(key);
		
		// elementName is set by super.setKey, so these checks must follow that call.
		if (elementName.equals("message"))
		{
			currentMessage = new TitleItem();
			messages.add(currentMessage);
		}
		else if (elementName.equals("resourceFile"))
		{
			// Replaces the previous resource; it joins the message only when its discOffset
			// attribute arrives.
			currentResource = new ClipEntry();
		}
	}
	
	public void addValue(String text)
	{
		System.out.println("text = " + text);
		super.addValue(text);
		
		if (elementName.equals("subject"))
		{
			// Subject text also serves as the description, and body text as body text, each with
			// replacements applied.
			currentMessage.setSubject(TextReplacer.applyReplacements(text));
			currentMessage.setDescription(TextReplacer.applyReplacements(text));
		}
		else if (elementName.equals("messageBody"))
		{
			currentMessage.setMessageBody(TextReplacer.applyReplacements(text));
			currentMessage.setBodyText(TextReplacer.applyReplacements(text));
		}
		
	}
	
	public void setAttribute(String key, String value)
	{
		System.out.println("key = " + key + " value = " + value);
		super.setAttribute(key, value);
		
		// Element and attribute names pick the branch; the first match wins and later branches are
		// skipped.
		if (elementName.equals("message") && key.equals("id") && currentMessage != null)
		{
			currentMessage.setId(value);
		}
		else if (elementName.equals("offset") && key.equals("videoTimeDuration") && currentMessage != null)
		{
			// Each videoTimeDuration adds one progress entry; a non-numeric value throws
			// NumberFormatException.
			currentMessage.addProgress(Float.parseFloat(value));
		}
		else if (elementName.equals("resourceFile") && key.equals("type"))
		{
			resourceType = value;
		}
		else if (elementName.equals("parameter") && key.equals("name"))
		{
			parameterName = value;
		}
		
		else if (elementName.equals("resourceFile") && key.equals("discOffset") && currentResource != null && currentMessage != null)
		{
			// A resourceFile with no discOffset attribute is never added to the message, though
			// its size still counts below.
			currentMessage.addClip(currentResource);
		}
		else if (elementName.equals("resourceFile") && key.equals("fileSizeInBytes") && currentResource != null)
		{
			currentResource.setFileSize(value);
			currentMessage.addSpace(value);
		}
		else if (elementName.equals("resourceFile") && key.equals("localStorage") && currentResource != null)
		{
			currentResource.setLocalStorage(value);
		}
		else if (elementName.equals("resourceFile") && key.equals("uri"))
		{
			// resourceType keeps the last type seen, so a uri arriving before its own type
			// attribute is routed by the previous resourceFile's type.
			if (resourceType.equals("DiscImage") && currentMessage != null)
			{
				currentMessage.setDiscImageUrl(value);
			}
			else if (resourceType.equals("AudioVideoProgressive") && currentResource != null)
			{
				currentResource.setVideoUrl(value);
			}
			else if (resourceType.equals("BigImage") && currentResource != null)
			{
				// Image uris go to the message, although they are gated on a current resource
				// existing.
				currentMessage.setImageUrl(value);
			}
			else if (resourceType.equals("SmallImage") && currentResource != null)
			{
				currentMessage.setIconUrl(value);
			}
			else if (resourceType.equals("HeaderImage") && currentResource != null)
			{
				currentMessage.setFocusUrl(value);
			}
		}
		else if (elementName.equals("parameter") && key.equals("value") && parameterName.equals("BDPlaylistID") && currentMessage != null)
		{
			// parameterName holds the last name attribute, so only a value following name
			// BDPlaylistID becomes the label.
			currentMessage.setLabel(value);
		}
	}
		
	public ArrayList getMessages()
	{
		return messages;
	}
}
