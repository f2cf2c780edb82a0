package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

/**
 * Answer of a BLE custom data command sent over a device's security session: the helper decrypts
 * it with the session and the device's product id and hands the plain data to the callback.
 */
public class RegistrationContext implements EntityModelListener {
    private final DeviceRegistrationHelper helper;

    private final SecuritySessionManager sessionManager;

    private final HiLinkDeviceEntity deviceEntity;

    private final BaseCallback<String> callback;

    public RegistrationContext(DeviceRegistrationHelper helper, SecuritySessionManager sessionManager,
        HiLinkDeviceEntity deviceEntity, BaseCallback<String> callback) {
        this.helper = helper;
        this.sessionManager = sessionManager;
        this.deviceEntity = deviceEntity;
        this.callback = callback;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        helper.parseResponse(baseEntityModel, sessionManager, deviceEntity.getProdId(), callback);
    }
}
