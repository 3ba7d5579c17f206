/*
 * Connects a client peer to a listening server peer, sends one byte across, and checks each peer's
 * ordered PeerEvent record after closing both.
 */
package com.alrorix.io;

import com.alrorix.io.connect.connections.Connection;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

public class PeerTest {
    /**
     * Registers one handler per PeerEvent that appends that event, so the list shows the order in
     * which events fired.
     */
    private static List<Object> record(Peer peer) {
        List<Object> seen = new ArrayList<>();
        for (PeerEvent event : PeerEvent.values()) {
            peer.getManager().getList(event).add(parameters -> {
                seen.add(event);
                return null;
            });
        }
        return seen;
    }

    @Test(timeout = 10000)
    public void connectsListensAndCloses() throws Exception {
        Peer server = new Peer();
        List<Object> serverSeen = record(server);
        // Completed on the listener thread when the server starts the inbound connection, which
        // lets the test wait for that connection.
        CompletableFuture<Connection> accepted = new CompletableFuture<>();
        server.getManager().getList(PeerEvent.ON_START_CONNECTION).add(parameters -> {
            accepted.complete((Connection) parameters[1]);
            return null;
        });
        int port = server.startListening(0).getServerSocket().getLocalPort();

        Peer client = new Peer();
        List<Object> clientSeen = record(client);
        Connection connection = client.connect("localhost", port);
        Connection serverSide = accepted.get(5, TimeUnit.SECONDS);
        // 200 is above a signed byte's range, so reading back 200 shows that read returns the
        // unsigned value.
        connection.write(200);
        connection.flush();
        while (!serverSide.hasData()) Thread.yield();
        assertEquals(200, serverSide.read());
        assertFalse(serverSide.hasData());

        connection.close();
        assertThrows(IllegalStateException.class, connection::read);
        client.close();
        // The client's connection was already closed and removed, so its close adds only
        // ON_CLOSED, and since it never listened no listening events appear.
        assertEquals(List.of(PeerEvent.ON_START_CONNECTION, PeerEvent.ON_STOP_CONNECTION, PeerEvent.ON_CLOSED), clientSeen);

        server.close();
        // The server-side connection is still held here, so the server's close fires
        // ON_STOP_LISTENING, then ON_STOP_CONNECTION for it, then ON_CLOSED.
        assertEquals(List.of(PeerEvent.ON_START_LISTENING, PeerEvent.ON_START_CONNECTION,
                PeerEvent.ON_STOP_LISTENING, PeerEvent.ON_STOP_CONNECTION, PeerEvent.ON_CLOSED), serverSeen);
    }
}
