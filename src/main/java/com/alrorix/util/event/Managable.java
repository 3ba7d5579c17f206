package com.alrorix.util.event;

/**
 * Anything that fires events through its own {@link EventManager}.
 */
public interface Managable {
    EventManager getManager();
}
