/*
 * Wraps a server socket. run blocks on accept in a loop and hands each socket, wrapped in a
 * Connection, to ON_SOCKET_ACCEPTED handlers on the same thread, so the next accept waits for
 * those handlers. close shuts the socket, which makes accept throw and ends the loop, then fires
 * ON_CLOSE.
 */
package com.alrorix.io.connect;

import com.alrorix.io.connect.connections.Connection;
import com.alrorix.util.event.EventManager;
import com.alrorix.util.event.Managable;

import java.io.Closeable;
import java.io.IOException;
import java.net.ServerSocket;

/**
 * Accepts sockets on a port, while it runs, as {@link Connection}s.
 */
public class ConnectionListener implements Runnable, Closeable, Managable {
    private final EventManager manager = new EventManager();
    private final ServerSocket serverSocket;

    public ConnectionListener(int port) throws IOException {
        // The socket binds here, before run starts, so port 0 yields a system-chosen port that
        // getServerSocket can read right away.
        serverSocket = new ServerSocket(port);
    }

    @Override
    public void run() {
        try {
            while (true) {
                manager.handle(ConnectionListenerEvent.ON_SOCKET_ACCEPTED, this,
                        new Connection(new SocketSource(serverSocket.accept())));
            }
        } catch (IOException e) {
            // accept throws once close() has closed the server socket.
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        manager.handle(ConnectionListenerEvent.ON_CLOSE, this);
    }

    @Override
    public EventManager getManager() {
        return manager;
    }

    public ServerSocket getServerSocket() {
        return serverSocket;
    }
}
