/*
 * Shared title numbers; introId and menuId stay 0 until code assigns them.
 */
package unnamed;

public class ScreenIds {
    public static int introId;
    public static int menuId;
    public static int homeId  = 4;
    public static int exitId  = 49;
}
