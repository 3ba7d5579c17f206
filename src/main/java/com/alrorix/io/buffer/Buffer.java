/*
 * An ArrayList that reports changes to handlers on its own event manager, passing the buffer and,
 * for add and remove, the element.
 */
package com.alrorix.io.buffer;

import com.alrorix.util.event.EventManager;
import com.alrorix.util.event.Managable;

import java.util.ArrayList;

/**
 * A list that fires {@link BufferEvent}s.
 */
public class Buffer<T> extends ArrayList<T> implements Managable {
    private final EventManager manager = new EventManager();

    @Override
    public boolean add(T element) {
        boolean added = super.add(element);
        manager.handle(BufferEvent.ON_ADD, this, element);
        return added;
    }

    @Override
    public boolean remove(Object element) {
        boolean removed = super.remove(element);
        // Only a removal that found the element fires ON_REMOVE, while add(T) and clear fire every
        // time, clear even when the list is empty; other mutators such as addAll or remove(int)
        // fire nothing.
        if (removed) manager.handle(BufferEvent.ON_REMOVE, this, element);
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        manager.handle(BufferEvent.ON_CLEAR, this);
    }

    @Override
    public EventManager getManager() {
        return manager;
    }
}
