/*
 * Starts the scenario flow for a device from a deep-link keyword, and only "gotosleep" and
 * "wakeup" are accepted. skipToIftttPage checks a device entity, starts an asynchronous
 * scenario-count query and reports through a callback. jumpToIftttPage checks a raw device id and,
 * for those keywords, builds device info with an icon URL and hands it to HiScenario to add a
 * scene.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;

/**
 * 场景跳转的帮助类
 *
 */
public class IftttSkipHelper {
    /**
     * 跳转到场景的对应页面
     *
     * @param keyword  关键字
     * @param entity   设备的实体类对象
     * @param listener 回调监听器
     */
    public static void skipToIftttPage(String keyword, AiLifeDeviceEntity entity, BaseResultCallback listener) {
        // A blank keyword, a missing entity or a blank device id is reported as code -2 with a
        // localized error text.
        if (TextUtils.isEmpty(keyword) || entity == null || TextUtils.isEmpty(entity.getDeviceId())) {
            Logger2.warn(true, "mu5", new Object[]{"skipToIftttPage : parameter exception"});
            if (listener != null) {
                listener.onResult(-2,
                    AppContext2.getAppContext().getString(R.string.sport_health_deeplink_load_device_data_error), null);
            }
            return;
        }
        String deviceId = entity.getDeviceId();
        if ("gotosleep".equals(keyword) || "wakeup".equals(keyword)) {
            ArrayList deviceIds = StringUtils2.singletonList(deviceId);
            // The query runs asynchronously, and ScenarioCountCallback receives its result
            // together with the entity, keyword and device id.
            HiScenario.INSTANCE.queryScenarioCountWithDeviceId(deviceIds,
                new ScenarioCountCallback(entity, keyword, deviceId));
            // Success, code 0 with an empty message, is reported as soon as the query is sent, not
            // when its result arrives.
            if (listener != null) {
                listener.onResult(0, "", null);
            }
            return;
        }
        // Any other keyword gets the same -2 error as bad input.
        Logger2.warn(true, "mu5", new Object[]{"skipToIftttPage : parameters do not conform to specifications"});
        if (listener != null) {
            listener.onResult(-2,
                AppContext2.getAppContext().getString(R.string.sport_health_deeplink_load_device_data_error), null);
        }
    }

    /**
     * 跳转到条件语句页
     *
     * @param keyword  关键字
     * @param deviceId 设备id
     * @return 能否跳转
     */
    public static boolean jumpToIftttPage(String keyword, String deviceId) {
        // Only a null deviceId is rejected here, so an empty id still reaches addIftttScene.
        if (TextUtils.isEmpty(keyword) || deviceId == null) {
            Logger2.warn(true, "mu5", new Object[]{"skipToIftttPage : Abnormal parameter"});
            return false;
        }
        if ("gotosleep".equals(keyword) || "wakeup".equals(keyword)) {
            addIftttScene(keyword, deviceId);
            return true;
        }
        // An unsupported keyword returns false without logging.
        return false;
    }

    public static void addIftttScene(String keyword, String deviceId) {
        HiLinkDeviceInfo info = new HiLinkDeviceInfo();
        HiLinkDeviceEntity linkDeviceEntity = DeviceConverter.toHiLinkDeviceEntity(DataBaseApiBase.getSingleDevice(deviceId));
        // When no entity comes back, the info carries an empty name and no product id, which
        // leaves the icon URL empty below.
        if (linkDeviceEntity != null) {
            info.setProductId(linkDeviceEntity.getDeviceInfo().getProductId());
            info.setDeviceName(linkDeviceEntity.getDeviceName());
            info.setEntity(linkDeviceEntity);
        } else {
            info.setDeviceName("");
        }
        info.setDeviceId(deviceId);
        info.setKeyWord(keyword);

        String url = "";
        String productId = info.getProductId();
        // Without a product id the icon URL stays "".
        if (!TextUtils.isEmpty(productId)) {
            url = HomeDataBaseApi.getDeviceIdIconMap().get(productId);
            // A product with no entry in the icon map starts from "" before the cloud path is
            // appended.
            if (url == null) {
                url = "";
            }
            url = StringUtils2.appendCloudUrlPath(new StringBuilder(), url);
            // With a device id, getMainStereoDeviceIcon picks the final URL from the product id,
            // the device id and the base URL.
            if (!TextUtils.isEmpty(deviceId)) {
                url = DeviceUriCommUtils.getMainStereoDeviceIcon(productId, deviceId, url);
            }
        }
        info.setIconUrl(url);
        // The scene request is tagged as coming from a deep link.
        JumperInfo jumperInfo = new JumperInfo<>(JumpSource.DEEP_LINK, info);
        HiScenario.INSTANCE.addSceneWithDeviceInfo(AppContext2.getAppContext(), jumperInfo);
    }
}
