package cafebabe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The binding to the call service of the video call plugin (VoipManagerService), which learns the
 * smart speakers that are added to or deleted from the home: whether it is bound, the bound
 * service, and the requests sent to it.
 */
public final class MeeTimeBinder {
    private static final String TAG = "MeeTimeBinder";

    private static final MeeTimeBinder INSTANCE = new MeeTimeBinder();

    /**
     * Whether the bind of the call service started (set by the binder's caller) and has not been
     * dropped since.
     */
    public volatile boolean bound;

    public volatile IBinder remoteService;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.info(true, TAG, "meetime service connected");
            remoteService = service;
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.warn(true, TAG, "meetime service disconnected");
            remoteService = null;
            bound = false;
        }
    };

    /**
     * Logs the plugin's answer to a request about a speaker.
     */
    public final BaseResultCallback<String> requestCallback = (errorCode, msg, data) ->
        AppLogger.info(true, TAG, "meetime request result = ", errorCode);

    private MeeTimeBinder() {
    }

    public static MeeTimeBinder getInstance() {
        return INSTANCE;
    }

    public boolean isBound() {
        return bound;
    }

    /**
     * Drops the binding state, so that the next speaker event binds the service anew.
     */
    public void reset() {
        remoteService = null;
        bound = false;
    }

    /**
     * A request to the call service about one speaker: the function to run and the speaker's id,
     * product and name.
     */
    public JSONObject buildRequest(String functionName, AiLifeDeviceEntity entity) {
        JSONObject request = PluginServiceManager.createRequest(functionName);
        if (entity != null) {
            request.put("deviceId", entity.getDeviceId());
            request.put("prodId", entity.getProdId());
            request.put("deviceName", entity.getDeviceName());
        }
        return request;
    }

    /**
     * Sends the request to the bound call service; without a bound service the callback is told
     * the failure at once.
     */
    public void sendRequest(JSONObject request, BaseResultCallback<String> callback) {
        PluginService service = PluginService.PluginServiceStub.wrap(remoteService);
        if (service == null || request == null) {
            AppLogger.warn(true, TAG, "meetime service not bound");
            if (callback != null) {
                callback.onResult(-1, "service not bind", null);
            }
            return;
        }
        try {
            service.callPlugin(request.toJSONString(), new OperationTarget() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    if (callback != null) {
                        callback.onResult(code, message, data);
                    }
                }

                @Override
                public void onFailure(int code, String message, String data) {
                    if (callback != null) {
                        callback.onResult(code, message, data);
                    }
                }
            });
        } catch (RemoteException e) {
            AppLogger.error(true, TAG, "meetime sendRequest RemoteException");
            if (callback != null) {
                callback.onResult(-1, "RemoteException", null);
            }
        }
    }
}
