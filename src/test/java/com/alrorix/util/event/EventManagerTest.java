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
            seen.addAll(List.of(parameters));
            return null;
        };
        manager.getList(PeerEvent.ON_CLOSED).add(null);
        manager.getList(PeerEvent.ON_CLOSED).add(handler);
        manager.getList(PeerEvent.ON_START_LISTENING).add(parameters -> {
            throw new AssertionError("another event's handler was called");
        });

        assertTrue(manager.handle(PeerEvent.ON_CLOSED, "a", 1));
        assertEquals(List.of("a", 1), seen);

        assertTrue(manager.remove(PeerEvent.ON_CLOSED, handler));
        assertFalse(manager.remove(PeerEvent.ON_CLOSED, handler));
        manager.handle(PeerEvent.ON_CLOSED, "b");
        assertEquals(List.of("a", 1), seen);
    }
}
