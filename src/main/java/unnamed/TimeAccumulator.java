package unnamed;

/**
 * Simple time accumulator.
 */
public class TimeAccumulator implements TimeListener {
    /**
     * The total elapsed time.
     */
    private long elapsed;

    /**
     * Called after the given amount of time has passed.
     *
     * @param ms the elapsed time
     */
    public void onTime(long ms) {
        // The total is only ever added to; no code here reads or resets it.
        this.elapsed += ms;
    }
}
