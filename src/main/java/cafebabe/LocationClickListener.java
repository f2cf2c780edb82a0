package cafebabe;

import android.view.View;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

/**
 * Tap on the region box of the award contact dialog: the dialog closes (the page keeps the typed
 * texts through the builder's input listeners) and the region chooser opens; choosing or closing
 * the chooser brings the contact dialog back.
 */
public class LocationClickListener implements View.OnClickListener {
    private static final String TAG = "LocationClickListener";

    public final CustomLotteryDialog.Builder builder;

    public LocationClickListener(CustomLotteryDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (!(builder.context instanceof LotteryOrderEnsureActivity)) {
            AppLogger.warn(true, TAG, "not the order page");
            return;
        }
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }
        LotteryOrderEnsureActivity.showLocationSelectDialog((LotteryOrderEnsureActivity) builder.context);
    }
}
