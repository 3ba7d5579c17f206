/*
 * Checks that an EventManager runs only the handlers registered for the fired event, tolerates a
 * null entry, and stops calling a handler once it is removed.
 */
package com.alrorix.util.event;

import com.alrorix.io.PeerEvent;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class EventManagerTest {
    @Test
    public void handlesRegisteredHandlersAndRemovesThem() {
        EventManager manager = new EventManager();
        List<Object> seen = new ArrayList<>();
        EventHandler handler = parameters -> {
            seen.add(List.of(parameters));
            return null;
        };
        // The null entry placed ahead of the real handler must not stop handle from returning true
        // or from reaching that handler.
        manager.getList(PeerEvent.ON_CLOSED).add(null);
        manager.getList(PeerEvent.ON_CLOSED).add(handler);

        assertTrue(manager.handle(PeerEvent.ON_CLOSED, "a", 1));
        manager.handle(PeerEvent.ON_START_LISTENING, "other");
        assertEquals(List.of(List.of("a", 1)), seen);

        assertTrue(manager.remove(PeerEvent.ON_CLOSED, handler));
        // A second removal finds nothing and returns false.
        assertFalse(manager.remove(PeerEvent.ON_CLOSED, handler));
        manager.handle(PeerEvent.ON_CLOSED, "b");
        assertEquals(1, seen.size());
    }
}
