package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.lottery.activity.LotterySignActivity;

/**
 * Set on CouponManager by the lottery sign page: whenever a fresh award list arrives, the page's
 * draw and sign information is refreshed on the UI thread (an award change can change both), as
 * long as the page is still usable.
 */
public class SignCouponCallback implements BaseResultCallback {
    private static final String TAG = "SignCouponCallback";

    private final LotterySignActivity activity;

    public SignCouponCallback(LotterySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, TAG, "award list result ", errorCode);
        if (errorCode != 0 || !DeviceLayoutUtils.isActivityAvailable(activity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceLayoutUtils.isActivityAvailable(activity) && activity.winnerController != null
                    && activity.signController != null) {
                    activity.mRefresher.refresh(activity);
                }
            }
        });
    }
}
