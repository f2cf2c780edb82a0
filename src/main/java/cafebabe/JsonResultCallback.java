/*
 * Passes a result on to a remote callback. The result object is turned into a JSON string. Code
 * 200 picks onSuccess and any other code picks onFailure, with the same code, message and JSON
 * passed either way.
 */
package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * json方式的回调
 *
 */
public final class JsonResultCallback implements BaseResultCallback {
    public final RemoteCallback callback;

    /**
     * 初始化JsonResultCallback
     *
     * @param callback 远程回调
     */
    public JsonResultCallback(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String errMsg, @Nullable Object result) {
        try {
            String jsonData;
            try {
                jsonData = JSON.toJSONString(result);
            } catch (JSONException e) {
                AppLogger.error(true, "di5", new Object[]{"get exception"});
                jsonData = null;
            }
            if (errCode == 200) {
                callback.onSuccess(errCode, errMsg, jsonData);
            } else {
                callback.onFailure(errCode, errMsg, jsonData);
            }
        } catch (RemoteException | JSONException e) {
            AppLogger.error(true, "di5", new Object[]{"get exception"});
        }
    }
}
