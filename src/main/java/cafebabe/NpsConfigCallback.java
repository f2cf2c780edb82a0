package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The NPS config download: as the request callback of AiLifeDeviceApi.getNpsConfig it hands the
 * file's text (or the failure) to its callback; built without one, it is that callback and stores
 * a downloaded file under "NPS_CONFIG_FILE".
 */
public class NpsConfigCallback implements NetworkRequestCallback, BaseCallback<String> {
    public final BaseCallback<String> callback;

    public NpsConfigCallback() {
        this.callback = this;
    }

    public NpsConfigCallback(BaseCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        callback.onResult(0, "success", response == null ? "" : response.toString());
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, "v14", new Object[]{"get nps config fail: ", Integer.valueOf(statusCode)});
        callback.onResult(-1, "failure", response == null ? "" : response.toString());
    }

    @Override
    public void onResult(int errorCode, String errorMsg, String data) {
        if (errorCode == 0) {
            DataBaseApi.setInternalStorageSync("NPS_CONFIG_FILE", data);
        }
    }
}
