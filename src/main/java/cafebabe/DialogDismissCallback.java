package cafebabe;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

/**
 * Dismiss callback of the lottery order page's dialog; the dialog's callback type declares no
 * hook, so it only keeps the page it belongs to.
 */
public class DialogDismissCallback implements CustomLotteryDialog.CustomDialogCallback {
    public final LotteryOrderEnsureActivity activity;

    public DialogDismissCallback(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }
}
