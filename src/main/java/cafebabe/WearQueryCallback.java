package cafebabe;

import com.huawei.perrier.ota.fiji.activity.IntellectWearActivity;

/**
 * Answer of the earphones to the wear detection query: 1 shows the switch on, any other value
 * off; a failure shows the error toast.
 */
public class WearQueryCallback implements RequestCallback2 {
    public final IntellectWearActivity activity;

    public WearQueryCallback(IntellectWearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (!(data instanceof Integer)) {
            return;
        }
        activity.runOnUiThread(new WearSwitchUpdater(activity, (Integer) data));
    }

    @Override
    public void onFailed(int reason) {
        ShortNameLogger.e(IntellectWearActivity.getActivityName(), "getWearSetting failed " + reason);
        IntellectWearActivity.showErrorToast(activity);
    }
}
