package cafebabe;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.smarthome.homeservice.service.DeviceControlService;

import java.util.Map;

/**
 * The cloud's reply to a request that the device control service sent through the proxy: on the
 * main thread, as the service's timeout, the pending request is taken out of the service's maps
 * and its caller gets the builder's parse of the reply body (of "" when the request failed). A
 * reply after the timeout finds no pending request and is dropped.
 */
public abstract class DeviceControlReply implements BaseCallback<ControlResponse> {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final DeviceControlService service;

    public final String uuid;

    protected DeviceControlReply(DeviceControlService service, String uuid) {
        this.service = service;
        this.uuid = uuid;
    }

    /**
     * The service's map of pending callbacks of this kind of request.
     */
    protected abstract Map<String, DeviceResponseCallback> getCallbackMap();

    @Override
    public void onResult(int errorCode, String errorMessage, ControlResponse response) {
        final String body = errorCode == 0 && response != null && response.getBody() != null ? response.getBody() : "";
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                DeviceResponseCallback callback = getCallbackMap().remove(uuid);
                BaseBuilder builder = DeviceControlService.builderMap.remove(uuid);
                if (callback == null || builder == null) {
                    Logger2.warn(true, "DeviceControlReply", "reply after timeout");
                    return;
                }
                callback.onResponse(builder.makeResponseEntity(body));
            }
        });
    }
}
