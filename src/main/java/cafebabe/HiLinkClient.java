package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;

/**
 * The router (HiLink) requests of a builder as RequestSender sends them: to the given router, or
 * with no device id to the router the phone is on.
 */
public class HiLinkClient {
    public static final HiLinkClient instance = new HiLinkClient();

    public static HiLinkClient getInstance() {
        return instance;
    }

    public void hilinkGet(BaseBuilder builder, DeviceResponseCallback callback) {
        RequestSender.get(builder, callback, null);
    }

    public void hilinkGet(BaseBuilder builder, DeviceResponseCallback callback, String deviceId) {
        RequestSender.get(builder, callback, deviceId);
    }

    public void hilinkPost(BaseBuilder builder, BaseResponseCallback callback, String deviceId) {
        RequestSender.post(builder, callback == null ? null : callback::onResponse, deviceId);
    }

    public void hilinkPost(BaseBuilder builder, DeviceResponseCallback callback, String deviceId) {
        RequestSender.post(builder, callback, deviceId);
    }
}
