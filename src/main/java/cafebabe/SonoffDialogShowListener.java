package cafebabe;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffActivity;

/**
 * Shown rename dialog of the Sonoff switch page: asks for the keyboard on its name field (the
 * answer goes to the page's InputMethodResultReceiver) and, as the first call can come before the
 * window takes input, marks the result unknown and asks again through message 5 after 200 ms.
 */
public class SonoffDialogShowListener implements DialogInterface.OnShowListener {
    private final DeviceSonoffActivity activity;

    public SonoffDialogShowListener(DeviceSonoffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        EditText editText = activity.mDialogBuilder == null ? null : activity.mDialogBuilder.editText;
        Object service = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && service instanceof InputMethodManager) {
            ((InputMethodManager) service).showSoftInput(editText, 0,
                new DeviceSonoffActivity.InputMethodResultReceiver(activity, activity.mUiHandler, null));
        }
        if (activity.mUiHandler != null) {
            activity.mInputMethodResult = -1;
            activity.mUiHandler.sendEmptyMessageDelayed(5, 200L);
        }
    }
}
