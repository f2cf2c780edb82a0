/*
 * Deletes a third-party device through a chain of callbacks and reports the outcome through
 * mUpCallback. deleteThirdDevice checks the manager's fields, then hands the delete to
 * ThirdDeviceUtils.tryDeleteDevice with a ThirdDeviceDeleteCallback wrapping this manager.
 * mRequestCallback starts that delete once a network request succeeds and passes a failure
 * straight up, while mResultCallback always reports success.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 三类设备管理类
 *
 */
public class ThirdDeviceManager extends BaseThirdDeviceTask {
    public BaseResultCallback mUpCallback;

    public ThirdPartyInfo mThirdPartyInfo;
    public String mThirdDeviceId;
    public String mThirdPartyUserId;
    public String mThirdPartyDeviceType;
    public String deviceId;
    public AiLifeDeviceEntity deviceEntity;

    public boolean mIsDeleteDeviceNow = false;

    public NetworkRequestCallback mRequestCallback = new NetworkRequestCallback() {
        @Override
        public void onRequestFailure(int errCode, Object response) {
            // The failure is forwarded with its code and response, so mUpCallback must be set
            // before a request using this callback completes.
            mUpCallback.onResult(errCode, "", response);
        }

        @Override
        public void onRequestSuccess(int errCode, Object response) {
            deleteThirdDevice(ThirdDeviceManager.this);
        }
    };

    public BaseResultCallback mResultCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errMsg, @Nullable Object data) {
            // Reports code 0 whatever errCode it received, so every completed result is passed up
            // as success.
            mUpCallback.onResult(0, "", "");
        }
    };

    public static void deleteThirdDevice(ThirdDeviceManager thirdDeviceManager) {
        // Without mUpCallback there is no one to report to, so the method only logs; each later
        // failure reports -1.
        if (thirdDeviceManager.mUpCallback == null) {
            AppLogger.warn(true, "pd5", "deleteThirdDeviceId mUpCallback is null");
            return;
        }

        if (thirdDeviceManager.mThirdPartyInfo == null) {
            AppLogger.warn(true, "pd5", "deleteThirdDeviceId mThirdPartyInfo is null");
            thirdDeviceManager.mUpCallback.onResult(-1, "", "");
            return;
        }

        if (TextUtils.isEmpty(thirdDeviceManager.mThirdDeviceId)) {
            AppLogger.warn(true, "pd5", "deleteThirdDeviceId mThirdDeviceId is empty");
            // With no third-party device id, discovery and registration is started for the same
            // third party before -1 is reported.
            ThirdPartyDeviceManager.discoverAndRegisterDevices(thirdDeviceManager.mThirdPartyInfo, null);
            thirdDeviceManager.mUpCallback.onResult(-1, "thirdDeviceId is empty", "");
            return;
        }

        ThirdDeviceUtils.tryDeleteDevice(thirdDeviceManager.mThirdPartyInfo, thirdDeviceManager.mThirdDeviceId,
            new ThirdDeviceDeleteCallback(thirdDeviceManager));
    }
}
