package unnamed;

/**
 * Implemented by objects wishing to be notified of progress and errors.
 */
public interface ErrorListener
{
  /**
   * Invoked to report the progress of the current task.
   * @param status a human-readable string describing the current task
   * @param progress amount of task completed
   */
  public abstract void onProgress(String status, int progress);

  /**
   * Invoked when an exception is encountered.
   * @param error the exception encountered
   * @param fatal true if the receiving object should consider the error fatal
   */
  public abstract void onError(Exception error, boolean fatal);
}
