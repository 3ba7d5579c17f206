package com.alrorix.util.event;

import com.alrorix.util.handle.Handler;

/**
 * A {@link Handler} of the parameters an {@link Event} is fired with.
 */
public interface EventHandler extends Handler<Object, Void> {
}
