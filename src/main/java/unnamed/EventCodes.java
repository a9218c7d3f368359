package unnamed;

/**
 * The remote's keys that the title reads besides the arrows and Enter: 19 pause, 415 play, 425
 * stop and 461 popup menu. On a player that hands out only the keys a title asks for, init() is
 * where they are asked for; this title's player sends every key, so there is nothing to ask.
 */
public class EventCodes
{
	/**
	 * Has no body, since this title's player already sends every key.
	 */
	public static void init()
	{
	}
}
