package cafebabe;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;

/**
 * The address chooser's callback of the order page: a chosen entry brings back the order page's
 * contact dialog.
 */
public class AddressItem implements DialogCallback {
    public final LotteryOrderEnsureActivity activity;

    public AddressItem(LotteryOrderEnsureActivity activity) {
        this.activity = activity;
    }
}
