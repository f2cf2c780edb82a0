/*
 * Forwards a result to a RemoteCallback as a fastjson string: status 200 goes to onSuccess and any
 * other status to onFailure.
 */
package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public final class RemoteJsonResultForwarder implements BaseResultCallback {

    public final RemoteCallback callback;

    public RemoteJsonResultForwarder(RemoteCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(int statusCode, String message, @Nullable Object result) {
        try {
            // Serialization runs before the branch, so a JSONException means neither callback
            // runs; it and RemoteException are only logged.
            String jsonString = JSON.toJSONString(result);
            if (statusCode == 200) {
                callback.onSuccess(statusCode, message, jsonString);
            } else {
                callback.onFailure(statusCode, message, jsonString);
            }
        } catch (RemoteException | JSONException unused) {
            AppLogger.error(true, "di5", "get exception");
        }
    }
}
