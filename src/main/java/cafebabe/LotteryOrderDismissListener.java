/*
 * Dialog click listener that only dismisses the dialog it was clicked in, whatever button was
 * pressed, and holds the lottery order confirm activity given at construction.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;

public class LotteryOrderDismissListener implements DialogInterface.OnClickListener {

    public final LotteryOrderEnsureActivity activity;

    public LotteryOrderDismissListener(LotteryOrderEnsureActivity lotteryOrderEnsureActivity) {
        this.activity = lotteryOrderEnsureActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
