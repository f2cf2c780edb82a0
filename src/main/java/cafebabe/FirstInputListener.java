package cafebabe;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

/**
 * The award order dialog's name box: its text becomes the page's exchangedUserName.
 */
public class FirstInputListener implements CustomLotteryDialog.CustomDialogInputListener {
    public final LotteryOrderEnsureActivity activity;

    public FirstInputListener(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String text) {
        activity.exchangedUserName = text;
    }
}
