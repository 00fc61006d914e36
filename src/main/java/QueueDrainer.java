import java.util.Vector;

public class QueueDrainer extends Thread
{
	static Vector queue;
	static boolean running = false;
	static boolean cycleDone = false;
	static int cycles = 0;

	public QueueDrainer()
	{
	}

	public static void enqueue(int i)
	{
		if (queue == null)
			queue = new Vector(1, 1);
		if (cycleDone)
		{
		}
		queue.addElement(new Integer(i));
	}

	public static void dispatch(int i)
	{
		if (i >= 0)
			Transport.sendEvent(i);
	}

	public void run()
	{
		while (true)
		{
			try
			{
				cycles++;
				cycleDone = false;
				running = true;
				int numberOfItems = 0;
				// The size is read once, so items enqueued during the drain wait for the next
				// cycle.
				if (queue != null)
					numberOfItems = queue.size();
				// Drain queued events only while flow control is off
				if (numberOfItems > 0 && !Transport.flowControl)
				{
					int i;
					for (i = 0; i < numberOfItems; i++)
					{
						// Always the head: it is removed only after processing, so if a Transport
						// call throws, the event stays queued and the drainer stops.
						int event = ((Integer)queue.elementAt(0)).intValue();

						Transport.postEvent(event);
						Transport.processEvent(event);
						queue.removeElementAt(0);
					}
				}
				if (Transport.flowControl)
				{
					Transport.handleFlowControl();
				}
				cycleDone = true;
				sleep(100);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
