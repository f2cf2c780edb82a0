package cafebabe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

/**
 * Cloud answer of the device info that MainEventHandler's session path asks for when the device's
 * hardware version is not held locally: a hardware version in the answer goes to the main handler
 * as the locally held one does (message of the device's card type, "hwv" in its data).
 */
public class NoticeDeviceInfoCallback implements BaseResultCallback {
    private final HomeNoticeController controller;

    public NoticeDeviceInfoCallback(HomeNoticeController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object obj) {
        AppLogger.info(true, "m25", " get device info from cloud, errorCode = ", Integer.valueOf(errorCode));
        if (errorCode != 0 || !(obj instanceof HiLinkDeviceEntity) || controller == null) {
            return;
        }
        DeviceInfoEntity deviceInfo = ((HiLinkDeviceEntity) obj).getDeviceInfo();
        Handler handler = controller.handler;
        if (deviceInfo == null || handler == null || TextUtils.isEmpty(deviceInfo.getHardwareVersion())) {
            return;
        }
        Message msg = handler.obtainMessage(controller.getMessageType(deviceInfo));
        Bundle bundle = new Bundle();
        bundle.putString("hwv", deviceInfo.getHardwareVersion());
        msg.setData(bundle);
        msg.sendToTarget();
    }
}
