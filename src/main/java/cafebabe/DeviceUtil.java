package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * The extend data reads of the device share page: the cloud's extend data of a type, and whether
 * an answer or the local table holds any.
 */
public class DeviceUtil extends DeviceApiBase {
    private static final String TAG = "DeviceUtil";

    /**
     * Reads the device's extend data of the type from the cloud: code 0 with the answer, or the
     * failure code.
     */
    public static void getDeviceExtendData(String deviceId, String type, final BaseResultCallback callback) {
        HttpRequestManager.getInstance().getExtendData(deviceId, type, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int errorCode, Object param) {
                callback.onResult(0, "", param);
            }

            @Override
            public void onRequestFailure(int errorCode, Object param) {
                AppLogger.warn(true, TAG, new Object[]{"getDeviceExtendData failed ", Integer.valueOf(errorCode)});
                callback.onResult(errorCode == 0 ? -1 : errorCode, "", param);
            }
        });
    }

    /**
     * Whether an extend data answer carries data (a non-empty "data").
     */
    public static boolean hasExtendData(Object answer) {
        if (answer == null) {
            return false;
        }
        JSONObject object = JsonUtil3.toJsonObject(answer.toString());
        return object != null && !TextUtils.isEmpty(object.getString("data"));
    }

    /**
     * Whether the camera's share record is already stored locally.
     */
    public static boolean checkShareCameraInfo(String deviceId) {
        return hasExtendData(deviceId);
    }
}
