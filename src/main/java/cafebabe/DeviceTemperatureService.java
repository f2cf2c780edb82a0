package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceHomePageInfoModel;

import java.util.List;
import java.util.Map;

/**
 * The home page's environment panel, read from the current home's stored devices: per room the
 * temperature, humidity and air quality that its online sensors report (the "current" value of
 * their "temperature", "humidity" and "quality" services, as HouseBannerConfig names them; the
 * first device of a room counts), and the device counts (all devices, then those reporting
 * temperature, humidity and air quality). The last result is kept in homePageInfo.
 */
public final class DeviceTemperatureService {
    private static final String TAG = "DeviceTemperatureService";

    /**
     * The last computed panel, or null before the first computation.
     */
    public static volatile DeviceHomePageInfoModel homePageInfo;

    private DeviceTemperatureService() {
    }

    /**
     * Computes the panel of the current home; the callback hears code 0 with the model.
     */
    public static void getDeviceNumTemperatureHumidity(BaseResultCallback callback) {
        DeviceHomePageInfoModel model = new DeviceHomePageInfoModel();
        List<AiLifeDeviceEntity> devices = DeviceEntityConverter.getFilteredLocalDevices(DataBaseApi.getCurrentHomeId());
        int[] counts = new int[] {0, 0, 0, 0};
        if (devices != null) {
            for (AiLifeDeviceEntity device : devices) {
                if (device == null) {
                    continue;
                }
                counts[0]++;
                if (!"online".equals(device.getStatus())) {
                    continue;
                }
                String room = device.getRoomName();
                if (readValue(device, "temperature", room, model.getTemperatureMap())) {
                    counts[1]++;
                }
                if (readValue(device, "humidity", room, model.getHumidityMap())) {
                    counts[2]++;
                }
                if (readValue(device, "quality", room, model.getAirQualityMap())) {
                    counts[3]++;
                }
            }
        }
        model.setDeviceNumberData(counts);
        homePageInfo = model;
        AppLogger.info(true, TAG, "devices: ", counts[0], ", temperature: ", counts[1], ", humidity: ", counts[2],
            ", air quality: ", counts[3]);
        if (callback != null) {
            callback.onResult(0, "OK", model);
        }
    }

    private static boolean readValue(AiLifeDeviceEntity device, String serviceId, String room,
        Map<String, Integer> values) {
        String key = HouseBannerConfig.BANNER_VALUE_KEYS.get(serviceId);
        String value = DeviceHelper.getServiceDataMap(device, serviceId).get(key);
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        int number;
        try {
            number = Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return false;
        }
        if (!TextUtils.isEmpty(room) && !values.containsKey(room)) {
            values.put(room, number);
        }
        return true;
    }
}
