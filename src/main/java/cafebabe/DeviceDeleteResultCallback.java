package cafebabe;

import androidx.annotation.Nullable;

import java.util.concurrent.BlockingQueue;

/**
 * Turns a delete result into a Boolean on the queue so a waiting thread can block on it; the
 * manager argument is not kept.
 */
public class DeviceDeleteResultCallback implements BaseResultCallback {

    public final BlockingQueue mResultQueue;

    public DeviceDeleteResultCallback(DeviceDeleteManager deviceDeleteManager, BlockingQueue blockingQueue) {
        this.mResultQueue = blockingQueue;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, "yi3", "device delete errCode=", Integer.valueOf(errorCode));
        // Only error code 0 counts as success; every other code enqueues false.
        if (errorCode == 0) {
            this.mResultQueue.add(Boolean.TRUE);
        } else {
            this.mResultQueue.add(Boolean.FALSE);
        }
    }
}
