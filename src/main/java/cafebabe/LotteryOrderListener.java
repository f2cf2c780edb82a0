package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.score.view.AddressSelectorDialogFragment;

/**
 * The address chooser's result for the award order page: a chosen region (code 0 with the region
 * text) becomes the page's location; the chooser closes and the contact dialog comes back with it.
 */
public class LotteryOrderListener implements BaseResultCallback {
    private static final String TAG = "LotteryOrderListener";

    private final LotteryOrderEnsureActivity activity;

    public LotteryOrderListener(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, "address chosen ", errorCode);
        if (errorCode != 0 || !(data instanceof String) || activity == null || activity.isFinishing()) {
            return;
        }
        final String location = (String) data;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.userLocation = location;
                AddressSelectorDialogFragment fragment = SceneAddressHost.getInstance().fragment;
                if (fragment != null && fragment.isAdded()) {
                    fragment.dismiss();
                }
                LotteryOrderEnsureActivity.showContactDialog(activity);
            }
        });
    }
}
