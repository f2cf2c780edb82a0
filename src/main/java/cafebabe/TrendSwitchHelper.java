/*
 * Reads and writes one fixed subscription switch through a content provider's call method. The
 * switch ID is passed as an extra, along with the subscribe value for updates. Both methods return
 * the provider's Bundle, or an empty Bundle when the call throws IllegalArgumentException or
 * SecurityException, so callers cannot tell that failure from an empty reply.
 */
package cafebabe;

import android.net.Uri;
import android.os.Bundle;

/**
 * 趋势功能辅助类
 */
public class TrendSwitchHelper {
    private static final String TREND_SWITCH_ID = "447c84bd35484e0bbcc10790cbf7f922";
    private static final String RESULT_CONTENT_URI_SMARTHOME = "content://com.huawei.intelligent.trendswitch.smarthome";
    private static final String METHOD_UPDATE_SWITCH_STATUS = "UPDATE_SWITCH_STATUS";
    private static final String METHOD_GET_SWITCH_STATUS = "GET_SWITCH_STATUS";

    public static Bundle querySubscribeStatus() {
        Bundle extras = SharedHelpers.stringBundle("switch_id", TREND_SWITCH_ID);
        Bundle result;
        try {
            // ContentResolver.call can also return null, and that null is returned to the caller
            // unchanged.
            result = AppContextHelper.getAppContext().getContentResolver()
                    .call(Uri.parse(RESULT_CONTENT_URI_SMARTHOME), METHOD_GET_SWITCH_STATUS, null, extras);
        } catch (IllegalArgumentException | SecurityException unused) {
            AppLogger.error(true, "ga2", new Object[]{"getSubscribeStatus: error"});
            result = new Bundle();
        }
        return result;
    }

    public static Bundle updateSubscribeStatus(int subscribe) {
        Bundle extras = new Bundle();
        extras.putString("switch_id", TREND_SWITCH_ID);
        // The subscribe value is passed as given; no range is checked here.
        extras.putInt("subscribe", subscribe);
        Bundle result;
        try {
            result = AppContextHelper.getAppContext().getContentResolver()
                    .call(Uri.parse(RESULT_CONTENT_URI_SMARTHOME), METHOD_UPDATE_SWITCH_STATUS, null, extras);
        } catch (IllegalArgumentException | SecurityException unused) {
            AppLogger.error(true, "ga2", new Object[]{"updateSubscribeStatus: error"});
            result = new Bundle();
        }
        return result;
    }
}
