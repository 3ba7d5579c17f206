/*
 * Tracks a set of socket connections and reports their lifecycle through its own event manager.
 * Accepted connections come from a ConnectionListener running on its own thread, and outbound ones
 * come from connect. Both pass through start, which stores the connection and hooks its close so
 * that it leaves the set and fires ON_STOP_CONNECTION. Handlers receive the peer first and the
 * listener or connection second.
 */
package com.alrorix.io;

import com.alrorix.io.buffer.Buffer;
import com.alrorix.io.connect.ConnectionListener;
import com.alrorix.io.connect.ConnectionListenerEvent;
import com.alrorix.io.connect.SocketSource;
import com.alrorix.io.connect.connections.Connection;
import com.alrorix.io.connect.connections.ConnectionEvent;
import com.alrorix.util.event.EventManager;
import com.alrorix.util.event.Managable;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Listens for and opens connections, holds those open, and fires {@link PeerEvent}s.
 */
public class Peer implements Closeable, Managable {
    private final EventManager manager = new EventManager();
    private final Buffer<Connection> connections = new Buffer<>();
    private ConnectionListener listener;

    public ConnectionListener startListening(int port) throws IOException {
        listener = new ConnectionListener(port);
        // This runs on the listener thread for every accepted socket, so ON_START_CONNECTION
        // handlers for inbound connections run there too and delay the next accept until they
        // return.
        listener.getManager().getList(ConnectionListenerEvent.ON_SOCKET_ACCEPTED).add(parameters -> {
            start((Connection) parameters[1]);
            return null;
        });
        listener.getManager().getList(ConnectionListenerEvent.ON_CLOSE).add(parameters -> {
            manager.handle(PeerEvent.ON_STOP_LISTENING, this, parameters[0]);
            return null;
        });
        new Thread(listener).start();
        manager.handle(PeerEvent.ON_START_LISTENING, this, listener);
        return listener;
    }

    /**
     * Must follow startListening, since listener stays null until then.
     */
    public void stopListening() throws IOException {
        listener.close();
    }

    public Connection connect(String host, int port) throws IOException {
        return start(new Connection(new SocketSource(new Socket(host, port))));
    }

    private Connection start(Connection connection) {
        connections.add(connection);
        // Hooked before ON_START_CONNECTION fires, so a connection closed by one of its start
        // handlers is still removed and reported.
        connection.getManager().getList(ConnectionEvent.ON_CLOSED).add(parameters -> {
            connections.remove(connection);
            manager.handle(PeerEvent.ON_STOP_CONNECTION, this, connection);
            return null;
        });
        manager.handle(PeerEvent.ON_START_CONNECTION, this, connection);
        return connection;
    }

    @Override
    public void close() throws IOException {
        // Checking isClosed keeps an already stopped listener from firing ON_STOP_LISTENING a
        // second time, and stopping first puts that event before each ON_STOP_CONNECTION.
        if (listener != null && !listener.getServerSocket().isClosed()) stopListening();
        // A copy, since closing removes from the buffer.
        for (Connection connection : new ArrayList<>(connections)) connection.close();
        manager.handle(PeerEvent.ON_CLOSED, this);
    }

    @Override
    public EventManager getManager() {
        return manager;
    }
}
