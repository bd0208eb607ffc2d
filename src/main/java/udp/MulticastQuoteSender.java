package udp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class MulticastQuoteSender {
	public static void main(String[] args) throws Exception{
		MulticastSocket socket = null;
		BufferedReader in = null;
		try{
			socket = new MulticastSocket();
			System.out.println("Default TTL = " + socket.getTimeToLive());
			// A time-to-live of zero keeps the datagrams on this host.
			socket.setTimeToLive(0);
			System.out.println("Default TTL = " + socket.getTimeToLive());
			in = new BufferedReader(new FileReader("/Users/exampleuser/Desktop/input.txt"));
			String groupName = "230.0.0.1";
			String quote = null;
			boolean moreQuotes = true;
			while(moreQuotes){
				Thread.sleep(1000);
				byte[] buf = new byte[256];
				quote = in.readLine();
				
				// At end of file, one farewell datagram is still sent before the loop stops.
				if(quote == null){
					moreQuotes = false;
					buf = "No more, bye!".getBytes();
				}
				else{
					buf = quote.getBytes();
				}
				InetAddress group = InetAddress.getByName(groupName);
				int port = 4446;
				socket.send(new DatagramPacket(buf, buf.length, group, port));
			}
			socket.close();
		} finally{
			if(in != null) in.close();
			if(socket != null) socket.close();
		}

	}
}
