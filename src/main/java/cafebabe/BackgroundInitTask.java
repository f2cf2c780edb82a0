package cafebabe;

import com.huawei.smarthome.activity.WaitingActivity;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * First dispatch attempt of the waiting screen, run off the UI thread at start: a launch whose
 * login or connection is already in place is handed on at once instead of waiting for an event
 * that already fired (push and add-router launches need the HiLink login, router management
 * checks the current connection).
 */
public class BackgroundInitTask implements Runnable {
    private static final String TAG = "BackgroundInitTask";

    private final WaitingActivity activity;

    public BackgroundInitTask(WaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean isHilinkLogin = DataBaseApi.getHilinkLoginState();
        Logger2.info(true, TAG, "enterType = ", activity.mEnterType, " hilinkLogin = ", isHilinkLogin);
        switch (activity.mEnterType) {
            case 1:
                if (isHilinkLogin) {
                    activity.dealWithPushMessage();
                }
                break;
            case 3:
                if (isHilinkLogin) {
                    activity.dealWithAddRouterMsg();
                }
                break;
            case 4:
                WaitingActivity.handleConnectionChanged(activity);
                break;
            default:
                break;
        }
    }
}
