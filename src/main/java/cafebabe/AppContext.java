package cafebabe;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;

/**
 * The app-wide state under the name some callers use; it is the state of AppContext2.
 */
public class AppContext extends AppContext2 {
    /**
     * The signed-in account's login id and name; empty while nobody is signed in.
     */
    public static String loginUserId;

    public static String accountName;

    /**
     * Pages draw behind a transparent navigation bar only on Huawei and Samsung devices; on other
     * makers the bar keeps its theme color.
     */
    public static boolean isSupportTransparentNavBar() {
        return AppContext2.isHuaweiDevice() || TextUtils.equals(Build.MANUFACTURER, "samsung");
    }

    /**
     * The configuration directory that the host app gave the IoT platform (CommonConfig's
     * directory), without its slashes, as the middle part of a CDN file path; "" before it is set.
     */
    public static String getInfix() {
        com.huawei.iotplatform.appcommon.base.openapi.CommonConfig config = HwIotSdk.getConfig();
        String directory = config == null || config.directory == null ? "" : config.directory;
        int start = 0;
        int end = directory.length();
        while (start < end && directory.charAt(start) == '/') {
            start++;
        }
        while (end > start && directory.charAt(end - 1) == '/') {
            end--;
        }
        return directory.substring(start, end);
    }

    /**
     * Whether the device add scan page, opened from the device settings, is showing.
     */
    public static final class DeviceSettingState {
        public static final DeviceSettingState INSTANCE = new DeviceSettingState();

        public boolean isFromDeviceSetting;
    }
}
