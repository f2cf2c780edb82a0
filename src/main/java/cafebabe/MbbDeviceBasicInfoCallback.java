package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.DeviceBasicInfoResponseEntityModel;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

/**
 * Answer of the MBB router's basic information query (RouterRegisterDetector). It ends the MBB
 * register check the way the home branch ends it: a router in factory state
 * (restore_default_status 1, as OutdoorCpeConnectManager reads it) keeps state 2 ("need setting
 * guide"); a configured one is saved like a guided home router (state 4, or 3 with a device id).
 */
public class MbbDeviceBasicInfoCallback implements DeviceResponseCallback {
    private static final String TAG = "e44";

    private static final int RESTORE_DEFAULT_STATUS = 1;

    private final DeviceInfoResponseEntityModel mDeviceInfo;

    private final BaseResultCallback mCallback;

    public MbbDeviceBasicInfoCallback(DeviceInfoResponseEntityModel deviceInfo, BaseResultCallback callback) {
        mDeviceInfo = deviceInfo;
        mCallback = callback;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        if (!(model instanceof DeviceBasicInfoResponseEntityModel) || model.errorCode != 0) {
            int errorCode = model == null || model.errorCode == 0 ? -1 : model.errorCode;
            AppLogger.warn(true, TAG, "mbb basic info fail ", errorCode);
            if (mCallback != null) {
                mCallback.onResult(errorCode, RouterRegisterDetector.routerDeviceId,
                        RouterRegisterDetector.registerState);
            }
            return;
        }
        if (((DeviceBasicInfoResponseEntityModel) model).getRestore_default_status() != RESTORE_DEFAULT_STATUS) {
            RouterRegisterDetector.registerState = 4;
            RouterRegisterDetector.saveDeviceInfoData(mDeviceInfo);
        }
        int registerState = RouterRegisterDetector.registerState;
        AppLogger.info(true, TAG, "mbb mIsRegister:", registerState);
        if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
            DataBaseApi.setInternalStorage("is_home_mbb", String.valueOf(registerState != 1));
        }
        HomeDeviceSession.cachedDeviceInfo = null;
        if (mCallback != null) {
            mCallback.onResult(0, RouterRegisterDetector.routerDeviceId, registerState);
        }
        HiCarCryptoUtils.dispatchLongEvent(2004L, 0L);
    }
}
