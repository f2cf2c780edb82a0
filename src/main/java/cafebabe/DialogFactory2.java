package cafebabe;

import android.app.Activity;
import android.content.res.Resources;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the main page's account dialogs: the account/region mismatch dialog with its three
 * choices (change account, switch region, exit; AccountSwitchClickListener handles them in this
 * order) and the waiting dialog shown while a choice is carried out.
 */
public final class DialogFactory2 {
    private DialogFactory2() {
    }

    /**
     * The account/region mismatch dialog, with the message that names the account's country; it
     * can only be closed with one of its buttons.
     */
    public static HwCustomButtonAlertDialog createAccountSwitchDialog(MainActivity activity, Resources res) {
        if (activity == null || res == null) {
            return null;
        }
        ArrayList<String> buttons = new ArrayList<>(Arrays.asList(res.getString(R.string.grs_change_huawei_account),
            res.getString(R.string.grs_change_huawei_account_switch_region),
            res.getString(R.string.grs_change_huawei_account_exit)));
        HwCustomButtonAlertDialog dialog = new HwCustomButtonAlertDialog(activity,
            res.getString(R.string.grs_change_huawei_account_title), AddDeviceHelper.getAccountErrorMessage(activity),
            buttons);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A non-cancelable progress dialog with the loading text.
     */
    public static CustomDialog.Builder createWaitingDialogBuilder(Activity activity) {
        if (activity == null) {
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.style = CustomDialog.Style.PROGRESS;
        builder.message = activity.getString(R.string.IDS_common_loading_label);
        builder.cancelable = false;
        return builder;
    }
}
