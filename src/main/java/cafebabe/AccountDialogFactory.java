package cafebabe;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the main page's account dialogs: the account/region mismatch dialog with its three
 * choices (change account, switch region, exit; AccountSwitchClickListener handles them in this
 * order), the child account dialog, the account service's bind-failure and missing dialogs, and
 * the waiting dialog shown while a choice is carried out.
 */
public final class AccountDialogFactory {
    private AccountDialogFactory() {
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
     * The dialog that tells a child account it can't sign in here: the message and one button
     * that closes it; it can only be closed with that button.
     */
    public static CustomDialog.Builder createChildAccountDialog(Activity activity, Resources res) {
        if (activity == null || res == null) {
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(res.getString(com.huawei.smarthome.homecommon.R.string.child_account_login_dialog_message));
        builder.setPositiveButton(res.getString(R.string.IDS_common_ok), (dialog, which) -> dialog.dismiss());
        builder.cancelable = false;
        return builder;
    }

    /**
     * Keeps the button text of the child account dialog on one line, ended with an ellipsis when it
     * does not fit; nothing for no button.
     */
    public static void adjustTitle(TextView button) {
        if (button == null) {
            return;
        }
        button.setSingleLine(true);
        button.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The dialog telling that the app could not bind to the account service, with one button that
     * closes it.
     */
    public static CustomDialog.Builder createHmsBindFailDialog(MainActivity activity, Resources res) {
        if (activity == null || res == null) {
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.title = res.getString(com.huawei.smarthome.homecommon.R.string.hms_bindfaildlg_title);
        builder.setMessage(res.getString(com.huawei.smarthome.homecommon.R.string.hms_bindfaildlg_message));
        builder.setPositiveButton(res.getString(com.huawei.smarthome.homecommon.R.string.hms_confirm),
            (dialog, which) -> dialog.dismiss());
        return builder;
    }

    /**
     * The dialog telling that the account service is not installed, with one button that closes it.
     */
    public static CustomDialog.Builder createHmsMissingDialog(MainActivity activity, Resources res) {
        if (activity == null || res == null) {
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(res.getString(com.huawei.smarthome.homecommon.R.string.hms_install_message));
        builder.setPositiveButton(res.getString(com.huawei.smarthome.homecommon.R.string.hms_confirm),
            (dialog, which) -> dialog.dismiss());
        return builder;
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
