/*
 * Echoes the command-line arguments through a local socket. A server peer listens on a
 * system-chosen port, and for each connection it starts, a thread writes back every byte it reads.
 * A client peer sends the joined arguments, reads the same number of bytes back, prints them and
 * closes both peers.
 */
import com.alrorix.io.Peer;
import com.alrorix.io.PeerEvent;
import com.alrorix.io.connect.connections.Connection;

import java.io.IOException;

public class Echo {
    public static void main(String[] args) throws IOException {
        Peer server = new Peer();
        server.getManager().getList(PeerEvent.ON_START_CONNECTION).add(parameters -> {
            Connection connection = (Connection) parameters[1];
            // This handler runs on the listener's accept thread, so the echo loop gets its own
            // thread and does not hold up further accepts.
            new Thread(() -> {
                try {
                    int b;
                    while ((b = connection.read()) != -1) {
                        connection.write(b);
                        connection.flush();
                    }
                } catch (IOException | IllegalStateException e) {
                    // The server peer closed it first.
                }
            }).start();
            return null;
        });
        Peer client = new Peer();
        Connection connection = client.connect("localhost", server.startListening(0).getServerSocket().getLocalPort());
        byte[] bytes = String.join(" ", args).getBytes();
        for (byte b : bytes) connection.write(b);
        connection.flush();
        // With no arguments the array is empty, so nothing is read and an empty line is printed.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) connection.read();
        System.out.println(new String(bytes));
        client.close();
        server.close();
    }
}
