package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

import java.util.concurrent.BlockingQueue;

/**
 * Answer of the device to the authorization info the share manager writes to it: whether it took
 * it (code 0) is put into the queue the waiting authorization thread takes from.
 */
public class AddAuthInfoCallback implements BaseCallback<Object> {
    private static final String TAG = "AddAuthInfoCallback";

    public final SecurityShareManager manager;

    public final BlockingQueue blockingQueue;

    public AddAuthInfoCallback(SecurityShareManager manager, BlockingQueue blockingQueue) {
        this.manager = manager;
        this.blockingQueue = blockingQueue;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        AppLogger.info(true, TAG, "addAuthInfo errorCode = ", errorCode);
        blockingQueue.offer(Boolean.valueOf(errorCode == 0));
    }
}
