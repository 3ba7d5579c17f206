package com.alrorix.io.connect.connections;

import com.alrorix.io.Source;
import com.alrorix.util.event.EventManager;
import com.alrorix.util.event.Managable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Wraps a Source, and every stream call except hasData first rejects a closed source.
 */
public class Connection implements Closeable, Managable {
    private final EventManager manager = new EventManager();
    private final Source source;

    public Connection(Source source) {
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        // The source closes before ON_CLOSED fires, so if closing throws, the event is never
        // fired.
        source.close();
        manager.handle(ConnectionEvent.ON_CLOSED, this);
    }

    @Override
    public EventManager getManager() {
        return manager;
    }

    /**
     * Reads a single byte from the {@code InputStream}.
     *
     * @return the byte read from the {@code InputStream}.
     * @throws IOException from reading the {@code InputStream}.
     */
    public int read() throws IOException {
        checkClosed();
        // Returns 0 to 255, or -1 at end of stream.
        return source.getInputStream().read();
    }

    /**
     * Throws the unchecked IllegalStateException, not IOException, once the source reports closed.
     */
    private void checkClosed() {
        if(isClosed()) {
            throw new IllegalStateException("Connection is closed.");
        }
    }

    public boolean isClosed() {
        return source.isClosed();
    }

    /**
     * Writes a byte to the {@code OutputStream}.
     *
     * @param b the byte to write.
     * @throws IOException from writing to the {@code OutputStream}.
     */
    public void write(int b) throws IOException {
        checkClosed();
        // Only the low eight bits of b are written.
        source.getOutputStream().write(b);
    }

    /**
     * Flushes the {@code OutputStream}.
     *
     * @throws IOException from flushing the {@code OutputStream}.
     */
    public void flush() throws IOException {
        checkClosed();
        source.getOutputStream().flush();
    }

    public Source getSource() {
        return source;
    }

    public boolean hasData() throws IOException {
        // There is no closed check here, and available() is only an estimate, so 0 does not mean
        // end of stream.
        return source.getInputStream().available() > 0;
    }
}
