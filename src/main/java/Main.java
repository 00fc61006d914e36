/**
 * Starts a queue-draining thread, then enqueues each argument parsed as an int.
 */
public class Main
{
	public static void main(String[] args)
	{
		new QueueDrainer().start();
		for (String a : args)
			QueueDrainer.enqueue(Integer.parseInt(a));
	}
}
