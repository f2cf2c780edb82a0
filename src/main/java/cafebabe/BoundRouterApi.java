package cafebabe;

import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.WritesAdvancedIdentifyBuilder;
import com.huawei.smarthome.common.entity.entity.model.home.WritesAdvancedIdentifyModel;

/**
 * The HiLink calls of a router the app is already bound to (signed in to its local interface).
 */
public final class BoundRouterApi {
    private BoundRouterApi() {
    }

    /**
     * Writes the register info of a device to the bound router, as the advanced-identify write
     * over its local interface.
     */
    public static void writeVerifyCode(WritesAdvancedIdentifyModel model, DeviceResponseCallback callback) {
        HiLinkRequestSender.post(new WritesAdvancedIdentifyBuilder(model), -1, callback);
    }
}
