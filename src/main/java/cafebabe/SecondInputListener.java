package cafebabe;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

/**
 * The award order dialog's phone box: its text becomes the page's exchangedUserNumber.
 */
public class SecondInputListener implements CustomLotteryDialog.CustomDialogInputListener {
    public final LotteryOrderEnsureActivity activity;

    public SecondInputListener(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String text) {
        activity.exchangedUserNumber = text;
    }
}
