package unnamed;

/**
 * Simple logging facility. Messages with a higher log level than the maximum
 * level (see {@link #maxLevel maxLevel}) are ignored.
 */
public class Log
{
    /**
     * The event listener that collects all logged messages.
     */
    private static ErrorListener sink;

    /**
     * The maximum logging level.
     */
    private static int maxLevel;

    static {
        sink = new ConsoleLogger();

        maxLevel = 200;
    }

    /**
     * Logs a message at the given level. Messages above the maximum level
     * are ignored.
     *
     * @param s the message to log
     * @param level the level of the message
     */
    public static void log(String s, int level) {
        // Lower numbers pass; a message at exactly maxLevel is logged.
        if (level <= maxLevel) {
            sink.onProgress(s, level);
        }
    }

    /**
     * Logs an exception with the given handling status.
     *
     * @param e the exception
     * @param handled whether the exception was handled
     */
    public static void logError(Exception e, boolean handled) {
        // Errors bypass the level filter.
        sink.onError(e, handled);
    }
}
