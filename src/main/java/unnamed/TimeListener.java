/*
 * Single callback that receives a time as a long.
 */
package unnamed;

public interface TimeListener
{

    public abstract void onTime(long l);
}
