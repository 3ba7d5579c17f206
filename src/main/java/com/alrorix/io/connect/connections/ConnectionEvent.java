package com.alrorix.io.connect.connections;

import com.alrorix.util.event.Event;

/**
 * An encapsulation of the types of events that a connection can fire.
 */
public enum ConnectionEvent implements Event {
    /**
     * This constant is the EventManager key that close() fires after the source closes.
     */
    ON_CLOSED
}
