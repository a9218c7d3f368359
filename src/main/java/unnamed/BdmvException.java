/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package unnamed;

public class BdmvException extends Exception
{
	public BdmvException()
	{
	}
}
