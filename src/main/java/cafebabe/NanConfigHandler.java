package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConfigEntity;

/**
 * The network config of a device found over NAN that also has to be registered: message 1 starts
 * it and message 7 ends it as failed with its reason; the caller's config callback and the
 * registered status callback hear the outcome once. The register exchange with the device over
 * NAN (its message type and body) is not in the sources, so a started register ends as failed.
 */
public class NanConfigHandler {
    private static final String TAG = "h";

    private static final int MSG_START_REGISTER = 1;

    private static final int MSG_REGISTER_FAILURE = 7;

    /**
     * Hears the register status of NAN devices; the latest registration wins.
     */
    public static volatile BaseCallback<String> registerStatusCallback;

    public final Context context;

    public DeviceConfigEntity configEntity;

    public String homeId;

    public BaseCallback<String> configCallback;

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public NanConfigHandler(Context context) {
        this.context = context;
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_START_REGISTER:
                Log.info(true, TAG, "start nan device register, homeId set: ", homeId != null);
                if (configEntity == null) {
                    handler.sendMessage(handler.obtainMessage(MSG_REGISTER_FAILURE, "nan_config_invalid"));
                    break;
                }
                // The register message to the device over NAN is not in the sources: fail now.
                handler.removeMessages(MSG_REGISTER_FAILURE);
                handler.sendMessage(handler.obtainMessage(MSG_REGISTER_FAILURE, "nan_device_register_failure"));
                break;
            case MSG_REGISTER_FAILURE:
                String reason = message.obj instanceof String ? (String) message.obj : "";
                Log.warn(true, TAG, "nan device register failure: ", reason);
                handler.removeCallbacksAndMessages(null);
                BaseCallback<String> callback = configCallback;
                configCallback = null;
                if (callback != null) {
                    callback.onResult(-1, reason, "");
                }
                BaseCallback<String> statusCallback = registerStatusCallback;
                if (statusCallback != null) {
                    statusCallback.onResult(-1, reason, "");
                }
                break;
            default:
                break;
        }
        return true;
    }
}
