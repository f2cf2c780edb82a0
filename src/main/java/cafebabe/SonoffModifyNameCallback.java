/*
 * Both request outcomes are moved onto the page's UI thread with runOnUiThread before finish
 * touches dialogs, toasts or views. On either outcome, finish closes the progress dialog if it is
 * showing and always closes the loading dialog. On success it then reads the new name from the
 * rename dialog's edit field.
 */
package cafebabe;

import android.widget.EditText;
import android.widget.TextView;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

/**
 * Answer of a Sonoff switch rename: the waiting dialogs close; on success the renamed switch's row
 * (mModifySid) shows the name typed in the rename dialog, on failure a toast tells it failed.
 */
public class SonoffModifyNameCallback implements NetworkRequestCallback {
    private final DeviceSonoffActivity activity;

    public SonoffModifyNameCallback(DeviceSonoffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        activity.runOnUiThread(() -> finish(true));
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, DeviceSonoffActivity.TAG, "modify switch name failed ", statusCode);
        activity.runOnUiThread(() -> finish(false));
    }

    private void finish(boolean isSuccess) {
        if (activity.mProgressDialog != null && activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.dismiss();
        }
        activity.dismissLoadingDialog();
        if (!isSuccess) {
            ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_fail);
            return;
        }
        // The name is read from the dialog's field when the answer arrives, not when the request
        // was sent; without the builder or its field, no name is stored or shown.
        EditText editText = activity.mDialogBuilder == null ? null : activity.mDialogBuilder.editText;
        if (editText == null) {
            return;
        }
        String name = editText.getText().toString();
        TextView nameView = null;
        // Only "switch1" to "switch3" are matched; any other mModifySid leaves the stored names
        // and the views untouched.
        if ("switch1".equals(activity.mModifySid)) {
            activity.mSwitchOneName = name;
            nameView = activity.mSwitchOneNameText;
        } else if ("switch2".equals(activity.mModifySid)) {
            activity.mSwitchTwoName = name;
            nameView = activity.mSwitchTwoNameText;
        } else if ("switch3".equals(activity.mModifySid)) {
            activity.mSwitchThreeName = name;
            nameView = activity.mSwitchThreeNameText;
        }
        if (nameView != null) {
            nameView.setText(name);
        }
    }
}
