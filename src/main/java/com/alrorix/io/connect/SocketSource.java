/*
 * Hands a Connection the streams of one socket and closes that socket for it.
 */
package com.alrorix.io.connect;

import com.alrorix.io.Source;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * A {@link Source} over a {@code Socket}'s streams.
 */
public class SocketSource implements Source {
    private final Socket socket;

    public SocketSource(Socket socket) {
        this.socket = socket;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public boolean isClosed() {
        // True only once close has been called on this socket; a socket whose remote end has
        // disconnected still reports false.
        return socket.isClosed();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
