/*
 * Shows a connection-check animation: start() launches a thread that rewrites the status text with
 * 1 to 3 dots every 80 ms, and arms a one-shot Timer task 2000 ms out. stop() sets the flag,
 * interrupts the thread and cancels the timer, so start() and stop() are meant to be called in
 * pairs.
 */
package unnamed;

import java.util.Timer;

public class ConnectionChecker implements Runnable
{
	private Thread thread;
	private ComponentContainer connection;
	private MultiLineText status;
	private boolean stopRequested;
	private Timer timer;
	
	public ConnectionChecker(ComponentContainer connection, MultiLineText status)
	{
		super();
		this.connection = connection;
		this.thread = null;
		this.status = status;
		this.stopRequested = false;
	}
	
	public void start()
	{
		// Each check animates from the start; the last check's stop is not carried over.
		stopRequested = false;
		thread = new Thread(this);
		thread.start();
		scheduleTimeout();
	}
	
	private void scheduleTimeout()
	{
		// Cancelling the previous timer leaves at most one pending timeout when start() is called
		// again.
		if (timer != null)
		{
			timer.cancel();
		}
		
		timer = new Timer();
		ScheduledTask task = new ScheduledTask(this);
		// Runs the ScheduledTask once, 2000 ms after start(), unless stop() cancels it first.
		timer.schedule(task, 2000);

	}
	
	public void stop()
	{
		connection.repaint();
		
		// The interrupt ends run(); the timer's thread ends with it.
		stopRequested = true;
		thread.interrupt();
		timer.cancel();
	}
	
	public void run()
	{
		try
		{

			int frame = 0;

			while (!Thread.currentThread().isInterrupted())
			{
				// lastFrameTime is one static in Screen, so any other thread marking frames at the
				// same time shifts this loop's timing.
				Screen.markFrameTime();
				
				String text = "Checking For Connection...";

				// Frames 0-7 show one dot, 8-15 two and 16-24 the full three; trailing spaces keep
				// every string the same length.
				if (frame < 8)
				{
					text = "Checking For Connection.  ";
				}
				else if (frame < 16)
				{
					text = "Checking For Connection.. ";
				}

				status.setText(text);

				// Once stop() has set the flag, a frame still in progress also repaints the
				// connection container.
				if (stopRequested)
				{
					connection.repaint();
				}
				
				// Sleeps whatever is left of 80 ms since markFrameTime; an interrupt during the
				// sleep is flagged again by Screen.sleepMillis, which ends the while loop at its
				// next check.
				Screen.sleepUntilFrame(80);

				frame++;
				// 25 frames of at least 80 ms each make one dot cycle last about 2 seconds.
				if (frame > 24) frame = 0;

			}

		} 
		catch (Exception e)
		{

			System.out.println("Exception in Test Connection - run");
			
		}

	}
}
