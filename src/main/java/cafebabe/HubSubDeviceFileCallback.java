package cafebabe;

import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;
import com.huawei.smarthome.common.lib.constants.Constants;

/**
 * Answer of the hub product's virtual sub-device file for BackgroundWorker.startDeviceBind: the
 * request's callback gets 0 with the parsed {@link VirtualSubDeviceInfo} and, as its message,
 * whether the hub's sub-devices are already registered ("voice_multi_control_opened") or still have
 * to be ("need_open_voice_multi_control"); -1 when the file is missing or unusable.
 */
public class HubSubDeviceFileCallback implements BaseResultCallback<Object> {
    private static final String TAG = "s34";

    public final SubDeviceManager manager;

    public HubSubDeviceFileCallback(SubDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        VirtualSubDeviceInfo info = errorCode == 0 && data != null
            ? JsonUtil3.parseObject(data.toString(), VirtualSubDeviceInfo.class) : null;
        manager.virtualSubDeviceInfo = info;
        manager.parseVirtualSubDeviceInfo();
        if (manager.isVirtualSubDeviceInfoInvalid()) {
            AppLogger.warn(true, TAG, "virtual sub device file not usable, code = ", errorCode);
            manager.notifyResult(-1, "Error", null);
            return;
        }
        boolean isOpened = manager.findVirtualSubDeviceIds().size() >= manager.deviceCount;
        manager.notifyResult(0, isOpened ? Constants.VOICE_MULTI_CONTROL_OPENED
            : Constants.NEED_OPEN_VOICE_MULTI_CONTROL, info);
    }
}
