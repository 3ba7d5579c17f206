/*
 * Checks which Buffer changes fire events and with what parameters.
 */
package com.alrorix.io.buffer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class BufferTest {
    @Test
    public void firesAddRemoveAndClear() {
        Buffer<String> buffer = new Buffer<>();
        List<Object> seen = new ArrayList<>();
        for (BufferEvent event : BufferEvent.values()) {
            buffer.getManager().getList(event).add(parameters -> {
                seen.add(event);
                // Each event is recorded followed by its parameters, the buffer and then the
                // element, which gives the flat expected list.
                seen.addAll(List.of(parameters));
                return null;
            });
        }
        buffer.add("a");
        buffer.add("b");
        assertTrue(buffer.remove("a"));
        // Removing the absent "c" returns false and records nothing, and clear records only its
        // event and the buffer.
        assertFalse(buffer.remove("c"));
        buffer.clear();
        assertEquals(List.of(BufferEvent.ON_ADD, buffer, "a", BufferEvent.ON_ADD, buffer, "b",
                BufferEvent.ON_REMOVE, buffer, "a", BufferEvent.ON_CLEAR, buffer), seen);
    }
}
