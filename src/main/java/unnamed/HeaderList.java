/*
 * Ordered name/value header list stored as two parallel lists that always share indexes. Adding an
 * existing name removes the old pair first, so each name appears once and its newest value moves
 * to the end.
 */
package unnamed;

import java.util.ArrayList;

public class HeaderList
{
	private ArrayList names = new ArrayList();
	private ArrayList values = new ArrayList();
	
	public int addHeader(String name, String value)
	{
		Log.log("Adding header " + name + "=" + value, 400);
		
		// Removal keeps names and values aligned by deleting the same index from both.
		if (names.contains(name)) removeHeader(name);
		names.add(name);
		values.add(value);
		// Returns the new count, not an index; the added pair sits at count minus one.
		return values.size();
	}
	
	public String getName(int index)
	{
		return (String) names.get(index);
	}
	
	public String getValue(int index)
	{
		return (String) values.get(index);
	}
	
	public int size()
	{
		return values.size();
	}
	
	public void removeHeader(String name)
	{
		int index = names.indexOf(name);
		if (index > -1)
		{
			names.remove(index);
			values.remove(index);
		}
	}
}
