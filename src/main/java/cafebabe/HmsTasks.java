package cafebabe;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Waits for an HmsTask on the calling thread (never the main thread).
 */
public final class HmsTasks {
    private HmsTasks() {
    }

    /**
     * Blocks until the task ends; returns its result, or throws an ExecutionException whose cause
     * is the task's exception.
     */
    public static <TResult> TResult await(HmsTask<TResult> task) throws ExecutionException, InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        Exception[] failure = new Exception[1];
        task.addOnFailureListener(e -> failure[0] = e);
        task.addOnCompleteListener(done -> latch.countDown());
        latch.await();
        if (!task.isSuccessful()) {
            throw new ExecutionException(failure[0]);
        }
        return task.getResult();
    }
}
