package cafebabe;

import android.os.Handler;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;

/**
 * Answer to an award order's exchange: code 0 is sent to the page's handler as "submitted" (0),
 * anything else as "failed" (1).
 */
public class LotteryResultCallback implements BaseResultCallback {
    private static final String TAG = "LotteryResultCallback";

    public final LotteryOrderEnsureActivity activity;

    public LotteryResultCallback(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        AppLogger.info(true, TAG, "requestExchange errorCode = ", errorCode);
        Handler handler = activity.resultHandler;
        if (handler != null) {
            handler.sendEmptyMessage(errorCode == 0 ? 0 : 1);
        }
    }
}
