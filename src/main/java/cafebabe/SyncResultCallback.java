package cafebabe;

import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;

/**
 * Result of syncing the chosen scenarios to the OEM gateway: the sync's timeout guard stops and the
 * page's handler shows the result (3 success, 2 failure: the dialog closes and a toast tells it).
 */
public class SyncResultCallback implements BaseResultCallback<Object> {
    private static final String TAG = "SyncResultCallback";

    private static final int SYNC_FAILED = 2;

    private static final int SYNC_SUCCESS = 3;

    public final OemScenarioManageActivity activity;

    public SyncResultCallback(OemScenarioManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "sync scenarios result ", errorCode);
        activity.mLoadingTimer.cancel();
        activity.mHandler.sendEmptyMessage(errorCode == 0 ? SYNC_SUCCESS : SYNC_FAILED);
    }
}
