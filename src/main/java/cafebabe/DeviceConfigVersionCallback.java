package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's configuration version (its version.json). Built with a result callback, it is the
 * request's listener and hands the file's text on; built with a product id, it takes that text and
 * downloads the product's configuration when its versionCode differs from the one
 * DeviceConfigVersionStore keeps.
 */
public class DeviceConfigVersionCallback implements NetworkRequestCallback, BaseResultCallback {
    private static final String TAG = "DeviceConfigVersionCallback";

    public final BaseResultCallback callback;

    public final String productId;

    public DeviceConfigVersionCallback(BaseResultCallback callback) {
        this.callback = callback;
        this.productId = null;
    }

    public DeviceConfigVersionCallback(String productId) {
        this.callback = null;
        this.productId = productId;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        if (callback == null) {
            return;
        }
        if (statusCode == 200 && response != null) {
            callback.onResult(0, "OK", response.toString());
        } else {
            callback.onResult(-1, "Error", "");
        }
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "get config version fail: ", statusCode);
        if (callback != null) {
            callback.onResult(-1, "Error", response == null ? "" : response.toString());
        }
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof String) || TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "config version result: ", errorCode);
            return;
        }
        String version;
        String storedVersion;
        try {
            version = new JSONObject((String) data).optString("versionCode");
            String stored = DeviceConfigVersionStore.get(productId);
            storedVersion = TextUtils.isEmpty(stored) ? "" : new JSONObject(stored).optString("versionCode");
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "config version not parsed");
            return;
        }
        // As the multi-version flow does: the stored version entry is replaced before the download.
        if (!TextUtils.isEmpty(version) && !TextUtils.equals(version, storedVersion)) {
            JSONObject entry = new JSONObject();
            try {
                entry.put("versionCode", version);
            } catch (JSONException exception) {
                return;
            }
            DeviceConfigVersionStore.put(productId, entry.toString());
            DeviceListRefresher.downloadDeviceConfigInfo(productId, version);
        }
    }
}
