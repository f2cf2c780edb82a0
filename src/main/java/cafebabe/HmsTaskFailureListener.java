package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hms.common.ApiException;

/**
 * Failure of the QR-code sign-in sync task: the caller gets the HMS status code (-1 for any other
 * error) with the failure's message; SignInByQrCodeCallback reports the success.
 */
public class HmsTaskFailureListener implements FailureListener {
    public final BaseCallback callback;

    public HmsTaskFailureListener(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        int code = exception instanceof ApiException ? ((ApiException) exception).getStatusCode() : -1;
        Logger2.warn(true, "k94", new Object[]{"signInByQrCode failed, code = ", code});
        if (callback != null) {
            callback.onResult(code, exception == null ? "sync fail" : exception.getMessage(), "");
        }
    }
}
