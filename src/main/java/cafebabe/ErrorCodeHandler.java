package cafebabe;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.R;

/**
 * Error of a wechat invitation request of the family share page: logged with the operation, and
 * shown (when showToast) with the toast the page uses for that code: invalid invitation, group gone,
 * or the generic server error.
 */
public class ErrorCodeHandler {
    private static final String TAG = "ErrorCodeHandler";

    private ErrorCodeHandler() {
    }

    public static void handleErrorCode(int errorCode, String operation, boolean showToast) {
        AppLogger.error(true, TAG, operation, " failed, errorCode ", errorCode);
        if (!showToast) {
            return;
        }
        if (errorCode == 100310039) {
            ToastUtil.showToast(R.string.group_invitation_invalid);
        } else if (errorCode == 100310058 || errorCode == 100010001) {
            ToastUtil.showToast(R.string.group_is_not_exist);
        } else {
            ToastUtil.showToast(R.string.myshare_weixin_server_error);
        }
    }
}
