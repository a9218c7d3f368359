package unnamed;

/**
 * Runs the xlet session on its own thread.
 */
class WorkerThread extends Thread
{

    private final BaseXlet task;

    WorkerThread(BaseXlet basexlet)
    {
        task = basexlet;
    }

    /**
     * InterruptedException from runSession ends the thread without any output.
     */
    public void run()
    {
        try
        {
            // keeps the InterruptedException handler legal
            if(false)
                throw (InterruptedException) null;
            task.runSession();
        }
        catch(InterruptedException interruptedexception) { }
    }
}
