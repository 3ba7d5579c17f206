package com.alrorix.io;

import com.alrorix.util.event.Event;

/**
 * An encapsulation of the types of events that a peer can fire.
 */
public enum PeerEvent implements Event {
    /**
     * Constants act as EventManager map keys, so enum identity gives stable equality.
     */
    ON_START_LISTENING, ON_STOP_LISTENING,
    ON_START_CONNECTION, ON_STOP_CONNECTION,
    ON_CLOSED
}
