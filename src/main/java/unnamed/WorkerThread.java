/*
 * Thread whose run calls runSession on the BaseXlet given at construction.
 */
package unnamed;

class WorkerThread extends Thread
{

    private final BaseXlet task;

    WorkerThread(BaseXlet basexlet)
    {
        task = basexlet;
    }

    public void run()
    {
        task.runSession();
    }
}
