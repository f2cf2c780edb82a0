/*
 * Reacts to a configuration check during BLE device registration. A failure sends message 2 to the
 * manager's handler. A success initialises the cloud config once, then fills a BleConfigInfo with
 * the access token, auth code, cloud and voice URLs, device pin and client type, and hands it to
 * the manager to send.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.BleConfigInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.utils.SpeakerHostManager;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

/**
 * BleConfigCheck
 */
public class RegisterConfigCheckCallback implements ConfigCheckCallback {
    public final BleRegisterManager registerOwner;

    public final String authCode;

    public RegisterConfigCheckCallback(BleRegisterManager manager, String authStr) {
        this.registerOwner = manager;
        this.authCode = authStr;
    }

    @Override
    public void onConfigChecked(boolean success) {
        if (!success) {
            AppLogger.warn(true, "lv2", new Object[] {"check config fail."});
            registerOwner.handler.sendEmptyMessage(2);
            return;
        }
        AppLogger.info(true, "lv2", new Object[] {"check config success"});
        // The flag lives on the shared manager, so the init runs once per manager across
        // callbacks.
        if (!registerOwner.isCloudConfigInitialized) {
            CloudConfigManager2.getInstance().init(AppContextHelper.getAppContext(),
                    IotHostManager.getInstance().getCloudHostServer(), SpeakerHostManager.getInstance().
                            getSpeakerUrlType());
            registerOwner.isCloudConfigInitialized = true;
        }
        // Without register device info there is nothing to send. The flow ends with only a log
        // line and no handler message.
        if (registerOwner.registerDeviceInfo == null) {
            AppLogger.info(true, "lv2", new Object[] {"register device info is null."});
            return;
        }
        String authCode1 = authCode;
        BleConfigInfo bleRegisterCmd = registerOwner.buildBleConfigInfo();
        bleRegisterCmd.setAccessToken(DataBaseApi.getAccessToken());
        bleRegisterCmd.setAuthCode(authCode1);
        // Devices reserved as "OSC" take their URLs from the host managers and the stored account
        // country code, which falls back to an empty string when none is stored. All other devices
        // use the CloudUrlConfig URLs.
        if (TextUtils.equals(registerOwner.registerDeviceInfo.getReserved(), "OSC")) {
            bleRegisterCmd.setIotUrl(IotHostManager.getInstance().getCloudUrl());
            bleRegisterCmd.setIomUrl(CloudUrlHelper.getCloudUrl(""));
            bleRegisterCmd.setReserved(DataBaseApi.getInternalStorage("current_hw_account_service_country_code") != null ?
                    DataBaseApi.getInternalStorage("current_hw_account_service_country_code") : "");
        } else {
            bleRegisterCmd.setIotUrl(CloudUrlConfig.getInstance().iotUrl);
            bleRegisterCmd.setIomUrl(CloudUrlConfig.getInstance().iomUrl);
        }
        CloudUrlConfig voiceConfig = CloudUrlConfig.getInstance();
        String speakerSdkGrayUrl = SpeakerHostManager.getInstance().getSpeakerSdkGrayUrl();
        // A non-empty gray URL from SpeakerHostManager wins. An empty or null one falls back to
        // the CloudUrlConfig value.
        bleRegisterCmd.setVoiceUrl(TextUtils.isEmpty(speakerSdkGrayUrl) ? voiceConfig.voiceUrl : speakerSdkGrayUrl);
        CloudUrlConfig voiceDeviceConfig = CloudUrlConfig.getInstance();
        String speakerDeviceGrayUrl = SpeakerHostManager.getInstance().getSpeakerDeviceGrayUrl();
        bleRegisterCmd.setVoiceDeviceUrl(TextUtils.isEmpty(speakerDeviceGrayUrl)
                ? voiceDeviceConfig.voiceDeviceUrl : speakerDeviceGrayUrl);
        bleRegisterCmd.setBaiduUrl(CloudUrlConfig.getInstance().baiduUrl);
        bleRegisterCmd.setDevicePin(SecurityHelper.getDefaultDevicePin());
        bleRegisterCmd.setClientType("android");
        registerOwner.sendBleConfigInfo(bleRegisterCmd);
    }
}
