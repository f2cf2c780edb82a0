package cafebabe;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.LotteryEvaluateDialog;

/**
 * "Not now" in the rating prompt after an award order: leaves the order page with the award id as
 * result.
 */
public class EvaluateCancelListener implements LotteryEvaluateDialog.EvaluateClickListener {
    public final LotteryOrderEnsureActivity activity;

    public EvaluateCancelListener(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        finishWithAward(activity);
    }

    /**
     * The order page's ending after a submitted order: result 1 with the award id.
     */
    public static void finishWithAward(LotteryOrderEnsureActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("extra_key_award_id", activity.awardId);
        activity.setResult(1, intent);
        activity.finish();
    }
}
