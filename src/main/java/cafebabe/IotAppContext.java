package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;

/**
 * The app state as the IoT platform code reads it: the application context (see AppContext2) and
 * the CDN and configuration branch that the host app handed to the platform (HwIotSdk's config).
 */
public class IotAppContext extends AppContext2 {
    public static final ConfigSource configHolder = new ConfigSource();

    /**
     * The CDN root of the platform's configuration files, or "" before the host has set it.
     */
    public static String getCdnUrl() {
        com.huawei.iotplatform.appcommon.base.openapi.CommonConfig config = HwIotSdk.getConfig();
        return config == null || config.cdn == null ? "" : config.cdn;
    }

    /**
     * The configuration branches of the platform's files.
     */
    public static class ConfigSource {
        /**
         * The branch of the SSID rules: the platform's configuration branch, or "" before it is set.
         */
        public String getSsidRulesBranch() {
            com.huawei.iotplatform.appcommon.base.openapi.CommonConfig config = HwIotSdk.getConfig();
            return config == null || config.branch == null ? "" : config.branch;
        }
    }
}
