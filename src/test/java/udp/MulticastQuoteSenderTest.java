/*
 * Checks that the quote sender multicasts each input-file line, then a farewell, by writing the
 * file, joining the group and reading three datagrams in order.
 */
package udp;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class MulticastQuoteSenderTest {
	@Test
	public void sendsEachQuoteThenFarewell() throws Exception {
		Path input = Path.of("/Users/exampleuser/Desktop/input.txt");
		Files.createDirectories(input.getParent());
		Files.writeString(input, "First quote\nSecond quote\n");
		// Joining before main runs lets the socket queue datagrams sent during that call.
		try (MulticastSocket receiver = new MulticastSocket(4446)) {
			receiver.joinGroup(InetAddress.getByName("230.0.0.1"));
			// Receive throws after five seconds instead of hanging.
			receiver.setSoTimeout(5000);
			MulticastQuoteSender.main(new String[0]);
			for (String expected : new String[] {"First quote", "Second quote", "No more, bye!"}) {
				DatagramPacket packet = new DatagramPacket(new byte[256], 256);
				receiver.receive(packet);
				// Only getLength bytes of the buffer hold payload.
				assertEquals(expected, new String(packet.getData(), 0, packet.getLength()));
			}
		}
	}
}
