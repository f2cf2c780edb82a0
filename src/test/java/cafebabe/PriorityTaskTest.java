/*
 * Checks PriorityTask with the Priority type from the common executor package. HIGH tasks leave a
 * PriorityBlockingQueue first, compareTo gives 1 for null and 0 for equal priority, and a task
 * equals only itself.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.huawei.smarthome.common.lib.executor.Priority;

import org.junit.Test;

import java.util.concurrent.PriorityBlockingQueue;

public class PriorityTaskTest {
    /**
     * An anonymous subclass with an empty run, since only queue order and equality are checked.
     */
    private static PriorityTask task(Priority priority, String name) {
        return new PriorityTask(priority, name) {
            @Override
            public void run() {
            }
        };
    }

    @Test
    public void highPriorityTasksLeaveTheQueueFirstAndDistinctTasksAreNeverEqual() {
        PriorityBlockingQueue<PriorityTask> queue = new PriorityBlockingQueue<>();
        queue.add(task(Priority.NORMAL, "n1"));
        queue.add(task(Priority.HIGH, "h1"));
        queue.add(task(Priority.NORMAL, "n2"));
        queue.add(task(Priority.HIGH, "h2"));
        assertEquals(Priority.HIGH, queue.poll().priority);
        assertEquals(Priority.HIGH, queue.poll().priority);
        // Only three polls are checked; the second NORMAL task stays in the queue.
        assertEquals(Priority.NORMAL, queue.poll().priority);

        PriorityTask one = task(Priority.HIGH, "same");
        // A null argument compares as 1 instead of throwing.
        assertEquals(1, one.compareTo(null));
        assertEquals(0, one.compareTo(task(Priority.HIGH, "other")));
        // Same priority and same name yet not equal: equality is by instance.
        assertNotEquals(one, task(Priority.HIGH, "same"));
        assertEquals(one, one);
    }
}
