/*
 * Closes the address selector dialog on click and, when the dialog has a callback, shows the
 * contact dialog of the activity that the callback holds.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.lottery.activity.LotteryOrderEnsureActivity;
import com.huawei.smarthome.score.view.AddressSelectorDialogFragment;

/**
 * 地址选择项点击监听
 *
 */
public class AddressSelectorClickListener implements View.OnClickListener {
    public final AddressSelectorDialogFragment dialogFragment;

    public AddressSelectorClickListener(AddressSelectorDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        dialogFragment.dismiss();
        DialogCallback callback = dialogFragment.callback;
        if (callback != null) {
            // The callback must be an AddressItem; its activity field supplies the activity whose
            // contact dialog is shown.
            AddressItem item = (AddressItem) callback;
            LotteryOrderEnsureActivity.showContactDialog(item.activity);
        }
    }
}
