package cafebabe;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.LotteryEvaluateDialog;

/**
 * "Rate us" in the rating prompt after an award order: opens this app's page in the app market,
 * then leaves the order page with the award id as result (as when no market is installed).
 */
public class EvaluateConfirmListener implements LotteryEvaluateDialog.EvaluateClickListener {
    private static final String TAG = "EvaluateConfirmListener";

    public final LotteryOrderEnsureActivity activity;

    public EvaluateConfirmListener(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("appmarket://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.warn(true, TAG, "app market page not found");
        }
        EvaluateCancelListener.finishWithAward(activity);
    }
}
