/*
 * Handles the buttons of the device rename dialog on the device settings screen. Type 0 dismisses
 * the dialog. Type 1 checks the network, validates the typed name and, when the name differs from
 * the current one, submits it through the activity. The activity is held by a soft reference, so a
 * click after it has been reclaimed does nothing. Validation problems appear as toasts or as
 * warnings inside the dialog builder, and the activity's newDeviceName field is written along the
 * way.
 */
package cafebabe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.lang.ref.SoftReference;

public class DeviceSettingNameClickListener implements DialogInterface.OnClickListener {
    public static final String TAG = DeviceSettingNameClickListener.class.getSimpleName();
    public SoftReference<DeviceSettingActivity> activityRef;
    /**
     * Selects the action: 0 only dismisses the dialog, 1 validates and submits the name, and any
     * other value does nothing.
     */
    public int type;

    public DeviceSettingNameClickListener(int type, DeviceSettingActivity deviceSettingActivity) {
        this.type = type;
        this.activityRef = new SoftReference<>(deviceSettingActivity);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        SoftReference<DeviceSettingActivity> softReference = this.activityRef;
        if (softReference == null) {
            return;
        }
        DeviceSettingActivity deviceSettingActivity = softReference.get();
        if (deviceSettingActivity == null) {
            return;
        }
        int clickType = this.type;
        if (clickType == 0) {
            if (dialogInterface != null) {
                try {
                    // Dismissing can throw these exceptions when the dialog's window is no longer
                    // valid. Both are logged and swallowed so the click does not crash the screen.
                    dialogInterface.dismiss();
                    return;
                } catch (IllegalArgumentException e) {
                    AppLogger.warn(true, TAG, "IllegalArgumentException");
                    return;
                } catch (WindowManager.BadTokenException e) {
                    AppLogger.warn(true, TAG, "WindowManager.BadTokenException");
                    return;
                }
            } else {
                return;
            }
        }
        if (clickType == 1) {
            int checkNetworkState = DeviceManager.checkNetworkState();
            boolean isNonZhExtender = !"ZH".equals(CustCommUtil.getCountryCode()) && DeviceUtils.isHuaweiWiFiExTender();
            // Result -10 shows a no-network toast. Any other result continues to validation,
            // except -11, which continues only in the global region or for a Wi-Fi extender
            // outside "ZH". Otherwise -11 shows an initial-network toast or a cloud-login-failure
            // toast, depending on the network init state.
            if (checkNetworkState == -10) {
                ToastUtil.showNoticeToast(deviceSettingActivity, R.string.feedback_no_network_connection_prompt);
            } else if (checkNetworkState != -11 || CustCommUtil.isGlobalRegion() || isNonZhExtender) {
                CustomNewDialog.Builder builder = deviceSettingActivity.renameDialogBuilder;
                // Without the dialog's text field there is no input to read, so the click is
                // ignored.
                if (builder == null || builder.editText == null || builder.editText.getText() == null) {
                    return;
                }
                String inputName = builder.editText.getText().toString();
                // Stored untrimmed first. It is overwritten with the trimmed value only when every
                // check passes.
                deviceSettingActivity.newDeviceName = inputName;
                // The checks run in order: empty, whitespace only, isValidDeviceName, then special
                // characters, and the first one that fails shows its message. For example, "  lamp
                // " passes all of them and is saved as "lamp".
                if (TextUtils.isEmpty(inputName)) {
                    ToastUtil.showTextToast(deviceSettingActivity.getString(R.string.common_ui_custom_name_tip_info));
                } else if (TextUtils.isEmpty(inputName.trim())) {
                    builder.showWarningRes(R.string.modify_device_location_room_irregularity_info_allspace);
                } else if (!DeviceUiHelper.isValidDeviceName(inputName)) {
                    builder.showWarningMessage(deviceSettingActivity.getString(R.string.modify_device_name_max_word_limit_exceeded));
                } else if (DeviceIconFactory.containsSpecialCharacters(inputName)) {
                    builder.showWarningRes(R.string.modify_device_name_can_not_contains_special_characters);
                } else {
                    String trim = inputName.trim();
                    deviceSettingActivity.newDeviceName = trim;
                    if (deviceSettingActivity.deviceNameItem == null) {
                        return;
                    }
                    // An unchanged name only closes the dialog without submitting. For example,
                    // with the current name "Lamp", typing " Lamp " trims to an equal value.
                    if (!TextUtils.isEmpty(trim) && !TextUtils.equals(deviceSettingActivity.newDeviceName, deviceSettingActivity.deviceNameItem.getItemValue())) {
                        // Set before the intercept check, so it stays 2 even when the check
                        // intercepts and nothing is submitted.
                        deviceSettingActivity.operationType = 2;
                        // When shouldIntercept returns true, the dialog stays open and nothing is
                        // sent.
                        if (!CloudInterceptUtil.shouldIntercept(deviceSettingActivity, false)) {
                            Dialog dialog = deviceSettingActivity.renameDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Submission also needs the device entity. Without it the dialog
                            // closes but no rename is sent.
                            if (deviceSettingActivity.deviceEntity != null) {
                                deviceSettingActivity.submitDeviceName(deviceSettingActivity);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Dialog dialog2 = deviceSettingActivity.renameDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            } else if (!DataBaseApi.getNetworkInitState()) {
                ToastUtil.showToast(deviceSettingActivity, R.string.device_control_initial_network);
            } else {
                ToastUtil.showToast(deviceSettingActivity, R.string.msg_cloud_login_fail);
            }
        }
    }
}
