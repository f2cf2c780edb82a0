package cafebabe;

import android.os.Bundle;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.compproxy.gotoapp.AppActivity;

/**
 * Opens an app page named by AppActivity from a device page. The device pages open the feedback
 * page this way, with the device (its JSON entity) the feedback is about; the feedback page takes
 * no other extras.
 */
public final class AppJumpHelper {
    private static final String TAG = "AppJumpHelper";

    private AppJumpHelper() {
    }

    public static void jumpTo(AppActivity page, Bundle extras, String deviceJson) {
        if (page != AppActivity.FEEDBACK_ACTIVITY) {
            AppLogger.logWarn(true, TAG, "no jump for page ", page);
            return;
        }
        FaqFeedbackManager manager = FaqFeedbackManager.getInstance();
        AiLifeDeviceEntity device = JsonUtil.parseObject(deviceJson, AiLifeDeviceEntity.class);
        if (device != null) {
            manager.setDeviceId(device.getDeviceId());
            manager.prodId = device.getProdId();
        }
        manager.startFeedback();
    }
}
