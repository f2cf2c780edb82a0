package cafebabe;

import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;

/**
 * Answer of the cloud to an accessory's registration over HTTP (used when the AiLife core service
 * is off): as BleRegisterCallback does, a registration result is stored on the controller and
 * message 9 (success) is sent; anything else sends message 10 (failure).
 */
public class RegisterFallbackCallback implements NetworkRequestCallback {
    public final AccessoryAddController owner;

    public RegisterFallbackCallback(AccessoryAddController owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        BleDeviceRegisterCallbackEntity entity = response instanceof String
            ? JsonUtil.parseObject((String) response, BleDeviceRegisterCallbackEntity.class) : null;
        if (entity == null) {
            AppLogger.error(true, "jv2", "register response invalid, statusCode ", Integer.valueOf(statusCode));
            owner.sendDelayedMessage(10, 0);
            return;
        }
        owner.registerCallbackEntity = entity;
        AppLogger.info(true, "jv2", "register success");
        owner.sendDelayedMessage(9, 0);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.error(true, "jv2", "register fail, statusCode ", Integer.valueOf(statusCode));
        owner.sendDelayedMessage(10, 0);
    }
}
