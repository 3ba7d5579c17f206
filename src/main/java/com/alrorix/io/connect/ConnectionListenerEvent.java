package com.alrorix.io.connect;

import com.alrorix.util.event.Event;

/**
 * An encapsulation of the types of events that a {@link ConnectionListener} can fire
 */
public enum ConnectionListenerEvent implements Event {
    /**
     * Enum constants serve as keys when registering and firing handlers.
     */
    ON_SOCKET_ACCEPTED, ON_CLOSE
}
