package unnamed;

/**
 * Fixed pool of 10 timers; a slot is free when its callback is null and its expiry is -1.
 */
public class TimerQueue
{
    private long[] expiryTimes;
    private Action[] callbacks;

    public TimerQueue()
    {
        expiryTimes = new long[10];
        callbacks = new Action[10];
        for (int i = 0; i < expiryTimes.length; i++)
            expiryTimes[i] = -1L;
    }

    public void schedule(long delayMs, Action task)
    {
        // Rescheduling a task already queued reuses its slot and only moves its expiry.
        int foundIndex = indexOf(task);
        if (foundIndex == -1) // no existing callback so find empty slot
            foundIndex = indexOf(null);
        if (foundIndex == -1)
            throw new RuntimeException("Too many timers");
        
        expiryTimes[foundIndex] = System.currentTimeMillis() + delayMs;
        callbacks[foundIndex] = task;
    }

    public void cancel(Action task)
    {
        int foundIndex = indexOf(task);
        if (foundIndex != -1)
        {
            expiryTimes[foundIndex] = -1L;
            callbacks[foundIndex] = null;
        }
    }

    public void fireExpired()
    {
        long now = System.currentTimeMillis();
        for (int i = 0; i < expiryTimes.length; i++)
        {
            // Only positive expiries count as armed, so -1 marks an idle slot.
            if (expiryTimes[i] > 0L && now >= expiryTimes[i])
            {
                // We fire the callback at the time it is expired
                Action action = callbacks[i];
                // This needs to be done BEFORE we fire because the action may set another action for the same time
                expiryTimes[i] = -1L;
                callbacks[i] = null;
                action.perform();
            }
        }
    }

    /**
     * Matches by identity; passing null finds the first free slot.
     */
    private int indexOf(Action task)
    {
        for (int i = 0; i < expiryTimes.length; i++)
        {
            if (callbacks[i] == task)
                return i;
        }
        return -1;
    }
}
