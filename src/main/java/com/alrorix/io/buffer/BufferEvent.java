package com.alrorix.io.buffer;

import com.alrorix.util.event.Event;

/**
 * An encapsulation of the types of events a {@link Buffer} can fire.
 */
public enum BufferEvent implements Event {
    /**
     * Each constant is a distinct EventManager key for buffer changes.
     */
    ON_REMOVE, ON_CLEAR, ON_ADD
}
