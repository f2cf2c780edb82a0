/*
 * Handles the session token reply in the router register check. On failure the waiting callback
 * gets the error code together with the detector's current device id and register state. On
 * success the session id and token are stored. The basic-info request is then sent with a
 * MbbDeviceBasicInfoCallback, which carries on with the same device info and callback.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.device.DeviceBasicInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.WebServerSessionTokenInfoEntityModel;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

/**
 * Answer of the MBB router's session token query (RouterRegisterDetector): the session id and
 * token are kept, then the router's basic information is read as in the cached-session branch.
 */
public class MbbSessionTokenCallback implements DeviceResponseCallback {
    private static final String TAG = "e44";

    private final DeviceInfoResponseEntityModel mDeviceInfo;

    private final BaseResultCallback mCallback;

    public MbbSessionTokenCallback(DeviceInfoResponseEntityModel deviceInfo, BaseResultCallback callback) {
        mDeviceInfo = deviceInfo;
        mCallback = callback;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        // A null model fails the instanceof test, so errorCode is read only on a non-null model.
        if (!(model instanceof WebServerSessionTokenInfoEntityModel) || model.errorCode != 0) {
            // The code is the model's own when it is nonzero, otherwise -1. So a wrong-type model
            // with code 0 reports -1 rather than success.
            int errorCode = model == null || model.errorCode == 0 ? -1 : model.errorCode;
            AppLogger.warn(true, TAG, "getSesTokInfo fail ", errorCode);
            if (mCallback != null) {
                mCallback.onResult(errorCode, RouterRegisterDetector.routerDeviceId,
                        RouterRegisterDetector.registerState);
            }
            return;
        }
        WebServerSessionTokenInfoEntityModel tokenInfo = (WebServerSessionTokenInfoEntityModel) model;
        MbbSessionCache.setSessionId(tokenInfo.getSesInfo());
        MbbTokenCache.setToken(tokenInfo.getTokInfo());
        AppLogger.info(true, TAG, "getSesTokInfo success");
        HiLinkRequestSender.send(2, new DeviceBasicInfoBuilder(), new MbbDeviceBasicInfoCallback(mDeviceInfo, mCallback));
        HomeMbbDeviceControlManager.getCurrentMbbDeviceCapability();
    }
}
