package com.alrorix.util.event;

import com.alrorix.util.handle.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each Event to its handler list, and getList creates the lists on first use.
 */
public class EventManager extends HashMap<Event, List<EventHandler>> {
    /**
     * Removes an handler from the {@code List} of {@code Handler}s associated with the {@code Event}.
     *
     * @param event   the {@code Event} that the {@code Handler} wants to stop listening for.
     * @param handler the {@code Handler} that would like to stop listening to the {@code Event}.
     * @return if the {@code Handler} was removed.
     */
    public boolean remove(Event event, EventHandler handler) {
        // getList adds an empty list for an unseen event, so removing from one leaves an entry and
        // returns false.
        List<EventHandler> list = getList(event);
        return list == null || list.remove(handler);
    }

    /**
     * Gets the {@code List} of {@code EventHandler}s registered to the {@code Event}, creating it if absent.
     *
     * @param key the {@code Event} that is being listened to by the handlers.
     * @return the {@code List} of {@code Handler}s listening for the {@code Event}.
     */
    public List<EventHandler> getList(Event key) {
        List<EventHandler> list;
        // A key already mapped to null is returned as null and not replaced.
        if (containsKey(key)) {
            list = get(key);
        } else {
            list = new ArrayList<>();
            put(key, list);
        }
        return list;
    }

    /**
     * Fires an {@code Event} to all listeners.
     *
     * @param event      the {@code Event} that is being fired.
     * @param parameters the parameter to pass to all {@code Handler}s listening to the {@code Event}.
     * @return if a {@code List} of {@code Handler}s exists for the {@code Event}.
     */
    public boolean handle(Event event, Object... parameters) {
        // Handlers must not add or remove handlers for this event while it fires, since ArrayList
        // iteration can throw ConcurrentModificationException.
        List<EventHandler> handlers = getList(event);
        if (handlers != null) {
            for (Handler<Object, Void> handler : handlers) {
                // Null entries are skipped so one missing handler does not stop the dispatch.
                if (handler != null) handler.handle(parameters);
            }
            return true;
        } else return false;
    }
}
