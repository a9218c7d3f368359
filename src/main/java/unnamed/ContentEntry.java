/*
 * Holds one content entry's descriptive strings and a list of ClipEntry items. The constructor
 * gives every String field a non-null default, "" except sortOrder and index, which start as "0",
 * so unset fields read as empty rather than null; the setters store whatever they receive,
 * including null.
 */
package unnamed;

import java.util.ArrayList;

public class ContentEntry
{
	private String name;
	private String type;
	private String label;
	private String summary;
	private String url;
	private String author;
	private String date;
	private String category;
	private String description;
	private String language;
	private String version;
	private String size;
	private String rating;
	private String sortOrder;
	private boolean enabled;
	private String source;
	private String subtitle;
	private ArrayList items;
	private int count;
	private int priority;
	private float scale;
	private float ratio;
	private String note;
	private String index;
	
	public ContentEntry()
	{
		// initalize with defaults
		name = "";
		type = "";
		label = "";
		summary = "";
		url = "";
		author = "";
		date = "";
		category = "";
		description = "";
		language = "";
		version = "";
		size = "";
		rating = "";
		sortOrder = "0";
		enabled = false;
		source = "";
		subtitle = "";
		count = 0;
		priority = 0;
		scale = 0;
		ratio = 0;
		note = "";
		index = "0";
		items = new ArrayList();
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}
	
	public void setUrl(String url)
	{
		this.url = url;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public ArrayList getItems()
	{
		// Returns the live list, not a copy, so changes made by the caller alter this entry.
		return items;
	}
	
	public void addItem(ClipEntry item)
	{
		// Appends without checking for duplicates or null.
		items.add(item);
	}
}
