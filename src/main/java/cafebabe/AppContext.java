package cafebabe;

import android.os.Build;
import android.text.TextUtils;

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
     * Whether the device add scan page, opened from the device settings, is showing.
     */
    public static final class DeviceSettingState {
        public static final DeviceSettingState INSTANCE = new DeviceSettingState();

        public boolean isFromDeviceSetting;
    }
}
