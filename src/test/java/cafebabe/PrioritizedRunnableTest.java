/*
 * Checks how PrioritizedRunnable orders and compares. In a PriorityBlockingQueue, HIGH tasks are
 * polled before NORMAL ones, compareTo gives 1 for null and 0 for equal priorities, and equals
 * holds only for the same instance.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.iotplatform.appcommon.base.thread.executor.Priority;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

public class PrioritizedRunnableTest {
    /**
     * An anonymous subclass with an empty run, since only ordering and equality are tested.
     */
    private static PrioritizedRunnable task(Priority priority, String name) {
        return new PrioritizedRunnable(priority, name) {
            @Override
            public void run() {
            }
        };
    }

    @Test
    public void highTasksLeaveAPriorityQueueFirstAndOnlyTheSameTaskIsEqual() {
        PriorityBlockingQueue<PrioritizedRunnable> queue = new PriorityBlockingQueue<>();
        queue.add(task(Priority.NORMAL, "n1"));
        queue.add(task(Priority.HIGH, "h1"));
        queue.add(task(Priority.NORMAL, "n2"));
        queue.add(task(Priority.HIGH, "h2"));
        List<Priority> order = new ArrayList<>();
        while (!queue.isEmpty()) {
            // poll takes the head by compareTo, so the recorded priorities show the queue's order;
            // the order between two tasks of equal priority is not checked.
            order.add(queue.poll().priority);
        }
        assertEquals(Priority.HIGH, order.get(0));
        assertEquals(Priority.HIGH, order.get(1));
        assertEquals(Priority.NORMAL, order.get(2));
        assertEquals(Priority.NORMAL, order.get(3));

        PrioritizedRunnable high = task(Priority.HIGH, "h");
        // A null argument compares as 1 instead of throwing.
        assertEquals(1, high.compareTo(null));
        // The name has no effect on order: equal priorities give 0.
        assertEquals(0, high.compareTo(task(Priority.HIGH, "other")));
        assertTrue(high.equals(high));
        // Same priority and same name are still not equal, so equality goes by instance, even
        // though compareTo gives 0 for such tasks.
        assertFalse(high.equals(task(Priority.HIGH, "h")));
        assertFalse(high.equals(null));
    }
}
