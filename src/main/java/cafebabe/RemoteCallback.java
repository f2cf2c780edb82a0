package cafebabe;

import android.os.RemoteException;

/**
 * 插件接口调用结果回调
 */
public interface RemoteCallback {
    /**
     * 调用成功
     *
     * @param code 结果码
     * @param message 描述
     * @param data 结果数据
     * @throws RemoteException 远程调用异常
     */
    void onSuccess(int code, String message, String data) throws RemoteException;

    /**
     * 调用失败
     *
     * @param code 错误码
     * @param message 描述
     * @param data 结果数据
     * @throws RemoteException 远程调用异常
     */
    void onFailure(int code, String message, String data) throws RemoteException;

    /**
     * Code 0 is reported as success, any other code as failure.
     */
    default void onResult(int code, String message, String data) throws RemoteException {
        if (code == 0) {
            onSuccess(code, message, data);
        } else {
            onFailure(code, message, data);
        }
    }

    default void sendSuccess(int code, String message, String data) throws RemoteException {
        onSuccess(code, message, data);
    }

    default void sendFailure(int code, String message, String data) throws RemoteException {
        onFailure(code, message, data);
    }

    default void notifyError(int code, String message, String data) throws RemoteException {
        onFailure(code, message, data);
    }

    /**
     * 插件鉴权结果回调
     */
    abstract class PluginAuthCallback implements RemoteCallback {
    }
}
