package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * End of the client app config refresh the open service waits on for an app it does not know
 * yet: the app is checked again against the refreshed config, then the waiting call goes on.
 */
public final class PermissionCallbackHelper {
    private PermissionCallbackHelper() {
    }

    public static void handlePermissionResult(CountDownLatch latch, int uid, AtomicBoolean hasPermission,
        int errorCode, String message, Boolean isUpdated) {
        Log.info(true, "zl", "client config update result: ", errorCode);
        hasPermission.set(OpenServiceCallerChecker.instance.hasPermission(uid));
        latch.countDown();
    }
}
