/*
 * Receives the outcome of a remote plugin call and routes both success and failure to the
 * notifier's delete-device result handling. It passes along the error code and the original
 * request parameters. When no result callback was supplied, each path only logs.
 */
package cafebabe;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;

/**
 * 插件AIDL 接口回调
 *
 */
public class PluginInvokeCallback extends RemoteCallback.PluginAuthCallback {
    public final PluginServiceNotifier manager;
    public final BaseResultCallback callback;
    public final JSONObject params;

    public PluginInvokeCallback(PluginServiceNotifier manager, BaseResultCallback callback, JSONObject params) {
        this.manager = manager;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess(int errorCode, String errorMsg, String data) throws RemoteException {
        AppLogger.infoLog(true, "pj5", new Object[] {"onSuccess errorCode = ", Integer.valueOf(errorCode)});
        // Success and failure run the same hand-off, and the handler tells the outcomes apart by
        // errorCode alone.
        BaseResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            this.manager.handleDeleteDeviceResult(errorCode, this.params, resultCallback);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg, String data) throws RemoteException {
        // errorMsg is only logged here; just errorCode and params reach the handler.
        AppLogger.warnLog(true, "pj5", new Object[] {"onFailure errorCode = ", "errorMsg", Integer.valueOf(errorCode), errorMsg});
        BaseResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            this.manager.handleDeleteDeviceResult(errorCode, this.params, resultCallback);
        }
    }
}
