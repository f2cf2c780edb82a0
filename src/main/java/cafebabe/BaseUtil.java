package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;

/**
 * The app state the IoT platform's stores read ({@link AppContext2}: appContext, getCloudUrl())
 * and the platform config the host app gave at start.
 */
public class BaseUtil extends AppContext2 {
    public static final AppConfig appConfig = new AppConfig();

    /**
     * The host app's platform config ({@link HwIotSdk#getConfig()}).
     */
    public static class AppConfig {
        /**
         * The cloud branch the client-app config files are read from: the branch of the platform
         * config, "" before the host app has set one.
         */
        public String getClientAppsConfigBranch() {
            com.huawei.iotplatform.appcommon.base.openapi.CommonConfig config = HwIotSdk.getConfig();
            return config == null || config.branch == null ? "" : config.branch;
        }
    }
}
