package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

import java.util.List;

/**
 * Answer of the AiLifeProxy to moving devices to another home: the caller gets 0 with the
 * answer, or the failure code.
 */
public class DeviceTransferHandler implements BaseCallback<String> {
    private static final String TAG = "DeviceTransferHandler";

    public final TransferRequest request;

    public final BaseResultCallback callback;

    /**
     * The move: from homeId to targetHomeId; userId carries the target home's name.
     */
    public static class TransferRequest {
        public String homeId;

        public String targetHomeId;

        public List<String> deviceIds;

        public String userId;
    }

    public DeviceTransferHandler(TransferRequest request, BaseResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, String data) {
        AppLogger.info(true, TAG, "transferDevice to ", request.userId, " errorCode = ", errorCode);
        if (errorCode == 0) {
            callback.onResult(0, "OK", data);
        } else {
            callback.onResult(errorCode, message, "transferDevice");
        }
    }
}
