package com.alrorix.util.event;

import com.alrorix.util.handle.Handler;

/**
 * A {@link Handler} registered for an {@link Event}, given the parameters it is fired with.
 */
public interface EventHandler extends Handler<Object, Void> {
}
