/*
 * Tests the queue drainer by capturing standard output and piping standard input, so tests can
 * inject flow-control bytes into one shared drainer thread.
 */
import static org.junit.Assert.assertEquals;

import java.io.*;
import org.junit.*;

public class QueueDrainerTest
{
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static PipedOutputStream peer = new PipedOutputStream();

	@BeforeClass
	public static void start() throws IOException
	{
		System.setOut(new PrintStream(out, true));
		System.setIn(new PipedInputStream(peer));
		QueueDrainer drainer = new QueueDrainer();
		// As a daemon, it cannot keep the JVM alive after the tests finish.
		drainer.setDaemon(true);
		drainer.start();
	}

	static void expect(String s) throws Exception
	{
		// Polls up to 50 times at 100 ms, about five seconds in total.
		for (int t = 0; t < 50 && !out.toString().equals(s); t++)
			Thread.sleep(100);
		assertEquals(s, out.toString());
		out.reset();
	}

	@Test
	public void dispatch()
	{
		QueueDrainer.dispatch(-1);
		QueueDrainer.dispatch(5);
		assertEquals("5\n", out.toString());
		out.reset();
	}

	@Test
	public void drainInOrder() throws Exception
	{
		QueueDrainer.enqueue(3);
		QueueDrainer.enqueue(1);
		QueueDrainer.enqueue(4);
		expect("3\n1\n4\n");
	}

	@Test
	public void flowControl() throws Exception
	{
		peer.write(new byte[] {Transport.XOFF, 'x'});
		QueueDrainer.enqueue(1);
		expect("1\n");
		QueueDrainer.enqueue(2);
		// Gives the drainer 300 ms, in which nothing must print while paused.
		Thread.sleep(300);
		assertEquals("", out.toString());
		peer.write(Transport.XON);
		expect("2\n");
	}
}
