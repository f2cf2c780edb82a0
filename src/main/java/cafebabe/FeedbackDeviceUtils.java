package cafebabe;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.File;
import java.util.List;

/**
 * The devices of the feedback page (FeedbackActivity): the list it was opened with, the device
 * chosen for it, and that list split by device type into routers ("001"/"061"), gateways ("020")
 * and other devices. The page fills these fields when it reads its intent and reads them back
 * when it checks and sends the feedback. For a device feedback it also names where the device's
 * log goes, asks for that log and describes the device in the feedback's detail info.
 */
public class FeedbackDeviceUtils {
    private static final String TAG = "FeedbackDeviceUtils";

    private static final FeedbackDeviceUtils INSTANCE = new FeedbackDeviceUtils();

    public List<AiLifeDeviceEntity> devices;

    public AiLifeDeviceEntity selectedDevice;

    public List<AiLifeDeviceEntity> routers;

    public List<AiLifeDeviceEntity> gateways;

    public boolean hasRouter;

    public boolean hasDevice;

    public static FeedbackDeviceUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The device as the app holds it now (its latest name and versions), or the given one when the
     * current home does not hold it; null for none.
     */
    public AiLifeDeviceEntity resolveDevice(AiLifeDeviceEntity device) {
        if (device == null) {
            return null;
        }
        AiLifeDeviceEntity stored = DeviceGroupChecker.getDeviceEntity(device.getDeviceId());
        return stored != null ? stored : device;
    }

    /**
     * The path, without suffix, of the device's log in the app's log folder: "devLog_" with the
     * product id and the device id.
     */
    public String getDevLogPath(String productId, String deviceId) {
        return SecurityHelper.getLogDir() + File.separator + "devLog_" + (productId == null ? "" : productId)
            + "_" + (deviceId == null ? "" : deviceId);
    }

    /**
     * Asks for the device's profile log (the app's "action_log_print_profile_start" broadcast with
     * the device and product ids); its end or failure comes back as the feedback page's broadcasts.
     */
    public void startDeviceLog(AiLifeDeviceEntity device) {
        if (device == null) {
            return;
        }
        Intent intent = new Intent("action_log_print_profile_start");
        intent.putExtra("deviceId", device.getDeviceId());
        DeviceInfoEntity info = device.getDeviceInfo();
        intent.putExtra("productId", info == null ? "" : info.getProductId());
        AppLogger.info(true, TAG, "startDeviceLog ", SecurityHelper.fuzzy(device.getDeviceId()));
        BroadcastUtil.sendLocalBroadcast(AppContext2.getAppContext(), intent);
    }

    /**
     * The feedback's detail info, a JSON array as text: one entry for the device the feedback is
     * about (the chosen one, else the current one) with its name, masked id, product, model and
     * version, and the extra fields given; "" when there is no device.
     */
    public String buildDetailInfo(AiLifeDeviceEntity currentDevice, AiLifeDeviceEntity selected, JSONObject extra) {
        AiLifeDeviceEntity device = selected != null ? selected : currentDevice;
        if (device == null) {
            return "";
        }
        JSONObject detail = new JSONObject();
        detail.put("devName", device.getDeviceName());
        detail.put("devId", SecurityHelper.fuzzy(device.getDeviceId()));
        DeviceInfoEntity info = device.getDeviceInfo();
        if (info != null) {
            detail.put("prodId", info.getProductId());
            detail.put("devModel", info.getModel());
            detail.put("devVersion", info.getSoftwareVersion());
        }
        if (extra != null) {
            detail.putAll(extra);
        }
        JSONArray details = new JSONArray();
        details.add(detail);
        return details.toJSONString();
    }
}
