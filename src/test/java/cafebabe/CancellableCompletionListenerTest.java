/*
 * Checks that the listener posts a notice to its executor only for a canceled task, and that the
 * notice reaches the callback when the executor runs it. It also checks that cancelling the
 * listener before the queued notice runs silences it.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CancellableCompletionListenerTest {
    @Test
    public void onlyACanceledTaskNotifiesOnTheExecutorAndCancelSilencesAQueuedNotice() {
        List<Runnable> queued = new ArrayList<>();
        int[] notices = new int[1];
        CancellableCompletionListener<String> listener =
                new CancellableCompletionListener<>(queued::add, () -> notices[0]++);

        HmsTaskImpl<String> finished = new HmsTaskImpl<>();
        finished.addOnCompleteListener(listener::onComplete);
        finished.setResult("done");
        assertEquals(0, queued.size());

        HmsTaskImpl<String> canceled = new HmsTaskImpl<>();
        canceled.addOnCompleteListener(listener::onComplete);
        canceled.cancel();
        assertEquals(1, queued.size());
        assertEquals(0, notices[0]);
        queued.get(0).run();
        assertEquals(1, notices[0]);

        HmsTaskImpl<String> canceledLater = new HmsTaskImpl<>();
        canceledLater.addOnCompleteListener(listener::onComplete);
        canceledLater.cancel();
        // Cancelling the listener after the task was canceled, but before its queued runnable
        // runs, keeps the count at 1.
        listener.cancel();
        queued.get(1).run();
        assertEquals(1, notices[0]);
    }
}
