/*
 * Runnable that shows the matching failure UI on a HandDeviceAddActivity after network setup has
 * failed. run first lets prepareFailureView decide whether to go on. It then compares the failure
 * message, or the dialog title, with the activity's localized strings to choose one dialog:
 * rescan, config failure, switch Wi-Fi, SoftAP direct, or the generic add-failure dialog. Branches
 * are tried in order, so the first match wins. All inputs are final fields fixed at construction.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

import java.util.Locale;

/**
 * 配网失败后执行的UI操作
 *
 */
public class HandDeviceAddRunnable implements Runnable {
    public final HandDeviceAddActivity activity;
    public final String message;
    public final PromptDialogFragment.ContentInfo dialogInfo;
    public final boolean fromManual;

    public HandDeviceAddRunnable(HandDeviceAddActivity activity, String message,
        PromptDialogFragment.ContentInfo dialogInfo, boolean fromManual) {
        this.activity = activity;
        this.message = message;
        this.dialogInfo = dialogInfo;
        this.fromManual = fromManual;
    }

    @Override
    public void run() {
        // When prepareFailureView returns false, no dialog is shown at all.
        if (!HandDeviceAddActivity.prepareFailureView(activity, message, dialogInfo)) {
            return;
        }
        HandDeviceAddActivity handDeviceActivity = activity;
        // The rescan dialog appears only when no device info came with the intent and the message
        // equals the device-off status string.
        if (handDeviceActivity.intentDeviceInfo == null
            && handDeviceActivity.getString(R.string.add_device_hand_device_statu_off_1).equals(message)) {
            PromptDialogFragment.ContentInfo rescanDialogContentInfo = new PromptDialogFragment.ContentInfo();
            rescanDialogContentInfo.title = activity.getString(R.string.add_device_scan_failed_dialog_content);
            activity.showRescanDialog("", rescanDialogContentInfo);
        } else if (activity.getString(R.string.deviceadd_sdk_config_network_fail).equals(message)
            || activity.getString(R.string.deviceadd_sdk_device_register_fail).equals(message)) {
            // Both the network-config failure and the registration failure messages lead to the
            // same config failure dialog.
            activity.showConfigFailureDialog(message, dialogInfo);
        } else if (dialogInfo != null
            && (activity.getString(R.string.add_device_switch_wifi_fail_tips).equals(dialogInfo.title)
            || activity.getString(R.string.add_device_switch_wifi_fail_tips_oversea).equals(dialogInfo.title))) {
            // Switch wifi failure dialog: cancel, or go to settings
            AppLogger.info(true, HandDeviceAddActivity.TAG, new Object[] {"showSwitchWifiFailDialog"});
            // Both button labels come from resources; each listener holds the activity so its
            // click can act on it.
            String cancelText = activity.getString(R.string.add_device_dialog_btn_cancle);
            String settingText = activity.getString(R.string.phone_permission_denied_setting);
            PromptDialogParams dialogConfig = new PromptDialogParams(message, dialogInfo.title);
            dialogConfig.okText = settingText;
            dialogConfig.setNegativeText(cancelText);
            SwitchWifiPositiveClickListener positiveListener = new SwitchWifiPositiveClickListener(activity);
            SwitchWifiNegativeClickListener negativeListener = new SwitchWifiNegativeClickListener(activity);
            dialogConfig.confirmListener = positiveListener;
            dialogConfig.cancelListener = negativeListener;
            DialogHelper2.showDialog(activity, dialogConfig);
        } else if (dialogInfo != null && !TextUtils.isEmpty(dialogInfo.title)
            && dialogInfo.title.contains(
            activity.getString(R.string.deviceadd_ui_sdk_softap_please_connect_device_wifi_direct))) {
            // The SoftAP case matches with contains on the title rather than equality, so longer
            // titles that embed the prompt also match.
            activity.showSoftApDirectDialog(message, dialogInfo);
        } else {
            // The product id comes from the AddDeviceEventData singleton; special products or
            // product types fall back to the config failure dialog instead.
            String productId = AddDeviceEventData.getInstance().productId;
            if (!activity.isSpecialProduct(productId) && !activity.isSpecialProductType(productId)) {
                String buttonText = activity.getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
                // The button text is upper-cased with the default locale; empty or null text is
                // passed through unchanged.
                String upperButtonText = !TextUtils.isEmpty(buttonText)
                    ? buttonText.toUpperCase(Locale.getDefault()) : buttonText;
                PromptDialogParams dialogConfig = new PromptDialogParams(message, dialogInfo);
                dialogConfig.okText = upperButtonText;
                // The dialog is marked not cancelable.
                dialogConfig.cancelable = false;
                // Only the positive listener receives fromManual; the negative listener gets just
                // the activity.
                AddFailPositiveClickListener positiveListener = new AddFailPositiveClickListener(activity, fromManual);
                AddFailNegativeClickListener negativeListener = new AddFailNegativeClickListener(activity);
                dialogConfig.confirmListener = positiveListener;
                dialogConfig.cancelListener = negativeListener;
                DialogHelper2.showDialog(activity, dialogConfig);
            } else {
                activity.showConfigFailureDialog(message, dialogInfo);
            }
        }
    }
}
