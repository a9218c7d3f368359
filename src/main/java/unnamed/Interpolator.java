/*
 * Builds integer steps from start to stop, with both ends included.
 */
package unnamed;

public class Interpolator
{
    public static int[] interpolate(int start, int stop, int steps)
    {
        int[] s = new int[steps];
        s[0] = start;
        for(int n = 1; n < steps - 1; n++)
        {
            // Each step moves an even share of the remaining distance: (0,10,4) gives 0,3,6,10.
            s[n] = s[n - 1] + (stop - s[n - 1]) / (steps - n);
        }
        s[steps - 1] = stop;
        return s;
    }
}
