package unnamed;

/**
 * Parameter type of the package constructors of the playback listeners; never instantiated, so
 * those constructors are always called with null.
 */
final class EventSource
{
	/**
	 * Private, so no instance can be made outside this class.
	 */
	private EventSource()
	{
	}
}
