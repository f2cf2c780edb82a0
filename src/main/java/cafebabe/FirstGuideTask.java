package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.login.LauncherActivity;

/**
 * Run by the launch page once the region is known. On the very first start (first_guide not yet
 * written when it runs) it gives the user guides the current login state, so the main page's first
 * guide is the welcome guide for a signed-in or a signed-out user.
 */
public class FirstGuideTask implements Runnable {
    /**
     * The launch page argument is accepted but not kept.
     */
    public FirstGuideTask(LauncherActivity activity) {
    }

    @Override
    public void run() {
        if (DataBaseApi.getInternalStorage("first_guide") == null) {
            GuideStateHolder.Holder.INSTANCE.updateLoginState(AccountLoginHelper.isHmsLoggedIn());
        }
    }
}
