/*
 * A ControlQueue accepts one request and rejects any more until clear() is called. After clearing,
 * the next request is accepted and is the one returned.
 */
package com.huawei.smarthome.homeservice.manager.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlQueueTest {
    @Test
    public void holdsOneControlRequestUntilCleared() {
        ControlQueue<String> queue = new ControlQueue<>();
        assertTrue(queue.add("switch on"));
        // A second add is refused while a request is held, and the first request is kept.
        assertFalse(queue.add("switch off"));
        assertEquals("switch on", queue.get());

        queue.clear();
        assertTrue(queue.add("switch off"));
        assertEquals("switch off", queue.get());
    }
}
