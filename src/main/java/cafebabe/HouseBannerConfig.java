/*
 * Static lookup tables filled once when the class loads. The first maps banner category keys to
 * string resource ids. The second maps device property names to a second key string.
 */
package cafebabe;

import com.huawei.smarthome.homeservice.R;

import java.util.HashMap;

/**
 * 房间banner配置类
 */
public class HouseBannerConfig {
    /**
     * Nine categories fit in the initial capacity of 10; a key not listed gives null from get.
     */
    public static final HashMap<String, Integer> BANNER_RES_IDS = new HashMap<>(10);
    /**
     * Several properties share a key string: temperature, humidity and quality all map to
     * "current", and both switch properties map to "on".
     */
    public static final HashMap<String, String> BANNER_VALUE_KEYS = new HashMap<>(10);

    static {
        BANNER_RES_IDS.put("sense", Integer.valueOf(R.string.house_banner_sense));
        BANNER_RES_IDS.put("lightshade", Integer.valueOf(R.string.house_banner_lightshade));
        BANNER_RES_IDS.put("doorWindow", Integer.valueOf(R.string.house_banner_doorwindow));
        BANNER_RES_IDS.put("water", Integer.valueOf(R.string.house_banner_water));
        BANNER_RES_IDS.put("centerControl", Integer.valueOf(R.string.house_banner_centercontrol));
        BANNER_RES_IDS.put("environment", Integer.valueOf(R.string.house_banner_environment));
        BANNER_RES_IDS.put("safe", Integer.valueOf(R.string.house_banner_safe));
        BANNER_RES_IDS.put("aiScene", Integer.valueOf(R.string.house_banner_ai_scene));
        BANNER_RES_IDS.put("wifiCenter", Integer.valueOf(R.string.house_banner_wifi_center));
        BANNER_VALUE_KEYS.put("temperature", "current");
        BANNER_VALUE_KEYS.put("humidity", "current");
        BANNER_VALUE_KEYS.put("quality", "current");
        BANNER_VALUE_KEYS.put("deviceFormSetting", "value");
        BANNER_VALUE_KEYS.put("acSwitch", "on");
        BANNER_VALUE_KEYS.put("freshAirSwitch", "on");
        BANNER_VALUE_KEYS.put("acMode", "mode");
    }
}
