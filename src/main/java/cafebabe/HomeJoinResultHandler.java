package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Result of answering a home invitation or a join request from the home page's notice card: logged
 * with the operation; a failure shows the home pages' "action failed" toast (the card closes and the
 * homes reload either way, which the notice view does itself).
 */
public class HomeJoinResultHandler {
    private static final String TAG = "HomeJoinResultHandler";

    private HomeJoinResultHandler() {
    }

    public static void handleResult(int errorCode, String operation, boolean isAccept) {
        AppLogger.info(true, TAG, operation, " accept ", isAccept, " result ", errorCode);
        if (errorCode != 0) {
            ToastUtil.showToast(R.string.smarthome_home_action_fail_tip);
        }
    }
}
