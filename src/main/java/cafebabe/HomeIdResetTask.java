package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * Runs after devices moved from one home to another on the category page: the moved devices are
 * now in the target home, so the page's source home becomes that home (a later transfer starts
 * where they are), and the old home's device list is read again from the cloud so that its
 * stored devices no longer hold them.
 */
public class HomeIdResetTask implements Runnable {
    public final CategoryManageActivity activity;

    public final String oldHomeId;

    public HomeIdResetTask(CategoryManageActivity activity, String oldHomeId) {
        this.activity = activity;
        this.oldHomeId = oldHomeId;
    }

    @Override
    public void run() {
        if (activity == null) {
            return;
        }
        if (TextUtils.equals(activity.fromHomeId, oldHomeId) && !TextUtils.isEmpty(activity.homeId)) {
            activity.fromHomeId = activity.homeId;
        }
        if (TextUtils.isEmpty(oldHomeId)) {
            return;
        }
        AiLifeDeviceApi.getHomeHilinkDevices(ApiConstants.Source.FROM_CLOUD.getSource(), oldHomeId,
            (errorCode, msg, data) -> AppLogger.info(true, CategoryManageActivity.TAG,
                "refresh old home devices errorCode = ", errorCode), 3, false);
    }
}
