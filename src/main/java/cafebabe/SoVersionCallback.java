package cafebabe;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Answer of the native library list ("SoVersion.json") for SoDownloadManager: a list of the
 * expected version is kept ("armeabiMap") and its libraries are downloaded; anything else ends the
 * download as failed (-1 to the page).
 */
public class SoVersionCallback implements NetworkRequestCallback {
    private static final String TAG = "SoVersionCallback";

    public final SoDownloadManager manager;

    public final BaseResultCallback callback;

    public SoVersionCallback(SoDownloadManager manager, BaseResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        String soListJson = response == null ? null : response.toString();
        JSONObject list = null;
        try {
            list = soListJson == null ? null : JSONObject.parseObject(soListJson);
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "so list not parsed");
        }
        if (list == null || !"20210601".equals(list.getString("version"))) {
            onRequestFailure(statusCode, response);
            return;
        }
        DataBaseApi.setInternalStorage("armeabiMap", soListJson);
        manager.soInfoMap.clear();
        manager.parseSoList(soListJson);
        manager.startDownload(callback);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "so list failed: ", statusCode);
        manager.downloadState = 4;
        if (callback != null) {
            callback.onResult(-1, "so list failed", null);
        }
    }
}
