/*
 * Copies text entered in CustomLotteryDialog into the userAddress field of
 * LotteryOrderEnsureActivity, replacing any earlier value.
 */
package cafebabe;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.lottery.view.CustomLotteryDialog;

/**
 * 抽奖订单确认页面的输入回调
 */
public class LotteryPhoneCallback implements CustomLotteryDialog.CustomDialogInputListener {
    public final LotteryOrderEnsureActivity activity;

    public LotteryPhoneCallback(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }

    /**
     * onInput
     *
     * @param text 输入的文本
     */
    @Override
    public void onInput(String text) {
        // Stored as given, with no null or empty check.
        activity.userAddress = text;
    }
}
