/*
 * Collects one Boolean result per task from a shared queue and reports a single combined outcome
 * to the callback.
 */
package cafebabe;

import java.util.List;
import java.util.concurrent.BlockingQueue;

public class DeleteDevicesTask implements Runnable {
    public final BaseResultCallback callback;
    public final BlockingQueue resultQueue;
    public final List tasks;

    public DeleteDevicesTask(CloudPushClient appEnv, List list, BlockingQueue blockingQueue, BaseResultCallback callback) {
        this.tasks = list;
        this.resultQueue = blockingQueue;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            boolean allSuccess = true;
            for (int i = 0; i < this.tasks.size(); i++) {
                // take blocks until a producer puts a result. The loop needs exactly tasks.size()
                // results, so fewer puts leave this thread waiting until it is interrupted.
                boolean result = ((Boolean) this.resultQueue.take()).booleanValue();
                allSuccess = allSuccess && result;
            }
            if (allSuccess) {
                this.callback.onResult(0, "success", "delete all success");
            } else {
                // A partial failure still reports code 0; only the message tells it apart from
                // full success.
                this.callback.onResult(0, "success", "delete partial fail");
            }
        } catch (InterruptedException e) {
            AppLogger.error(true, "x80", "doDeleteDevices : interrupt exception");
            // Interruption reports -1 however many results had already arrived.
            this.callback.onResult(-1, "fail", "delete fail");
        }
    }
}
