package com.alrorix.util.event;

/**
 * A marker used to classify events.
 */
public interface Event {
}
