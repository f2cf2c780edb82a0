/*
 * Relays a BaseResultCallback result to a RemoteCallback: code 200 goes to onSuccess and any other
 * code to onFailure, with the result serialized by fastjson. A RemoteException or a fastjson
 * JSONException is only logged, so no error reaches the caller.
 */
package cafebabe;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public final class ResultForwarder implements BaseResultCallback {
    public final RemoteCallback callback;

    /**
     * 构造结果转发器
     *
     * @param callback
     *      用于回调
     */
    public ResultForwarder(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message, @Nullable Object result) {
        try {
            final int resultCode = 200;
            if (code == resultCode) {
                callback.onSuccess(code, message, JSON.toJSONString(result));
            } else {
                callback.onFailure(code, message, JSON.toJSONString(result));
            }
        } catch (RemoteException | JSONException ex) {
            AppLogger.error(true, "di5", new Object[]{"get exception"});
        }
    }
}
