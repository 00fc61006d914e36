/*
 * Prints event values to standard output and updates a flow-control flag from XON/XOFF bytes
 * waiting on standard input.
 */
import java.io.IOException;

public class Transport
{
	static final int XON = 0x11, XOFF = 0x13;
	static boolean flowControl;

	public static void sendEvent(int i)
	{
		System.out.println(i);
	}

	public static void postEvent(int i)
	{
		sendEvent(i);
	}

	public static void processEvent(int i) throws IOException
	{
		handleFlowControl();
	}

	public static void handleFlowControl() throws IOException
	{
		// Only bytes already available are read, so this never blocks; the last XON or XOFF read
		// sets the flag and other bytes are dropped.
		while (System.in.available() > 0)
		{
			int b = System.in.read();
			if (b == XOFF)
				flowControl = true;
			else if (b == XON)
				flowControl = false;
		}
	}
}
