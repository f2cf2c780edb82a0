package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Helpers of the smart speaker page: the speaker's picture and stereo name, its bridge role, the
 * click guard for commands and the command bodies sent to it.
 */
public class LanguageUtil {
    private static final LanguageUtil INSTANCE = new LanguageUtil();

    public static LanguageUtil getInstance() {
        return INSTANCE;
    }

    /**
     * True for the main speaker of an open stereo pair, the one that has a stereo name.
     */
    public static boolean isStereoCombination(AiLifeDeviceEntity device) {
        return !TextUtils.isEmpty(DeviceFilter.getStereoName(device));
    }

    /**
     * The stereo pair's name, or defaultName when the device has none.
     */
    public static String getStereoName(AiLifeDeviceEntity device, String defaultName) {
        String stereoName = DeviceFilter.getStereoName(device);
        return TextUtils.isEmpty(stereoName) ? defaultName : stereoName;
    }

    /**
     * A product is a bridge when its main help lists the sub-device products it can add.
     */
    public static boolean isBridgeProduct(String prodId) {
        if (TextUtils.isEmpty(prodId)) {
            return false;
        }
        MainHelpEntity mainHelp = DataBaseApi.getSingleDeviceTable(prodId);
        return mainHelp != null && mainHelp.getProdIdList() != null && !mainHelp.getProdIdList().isEmpty();
    }

    public static boolean isBridgeDevice(AiLifeDeviceEntity device) {
        return device != null && isBridgeProduct(device.getProdId());
    }

    /**
     * Commands go out unless the user taps again within the repeated-click interval.
     */
    public static boolean isCommandAllowed() {
        return !ViewHelper.isRepeatedClick();
    }

    /**
     * The body {"service":{"key":value}} the page sends with sendDirective.
     */
    public static String buildCommand(String service, String key, Object value) {
        return SpeakerControlUtil.buildServiceJson(service, key, value);
    }

    /**
     * Plain play (playControl 1), sent when a requested track can't be played.
     */
    public static String buildDefaultPlayCommand() {
        return buildCommand("smartspeaker", "playControl", 1);
    }

    /**
     * Asks the speaker for one service's data over MQTT; the answer goes to the callback.
     */
    public void getDeviceInfoWithMqtt(String serviceId, AiLifeDeviceEntity device, BaseResultCallback callback) {
        BackgroundWorker.getInstance().getDevicePropertyFromMqtt(device, callback, serviceId, true);
    }
}
