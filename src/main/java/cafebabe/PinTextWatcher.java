/*
 * Keeps the PIN page's confirm button in step with the input: after each edit the trimmed text
 * decides whether the button is enabled and clickable, and the other two callbacks do nothing.
 */
package cafebabe;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshPinActivity;

/**
 * PIN input of the sub device PIN page: the confirm button works only while a PIN is typed.
 */
public class PinTextWatcher implements TextWatcher {
    public final BluetoothMeshPinActivity activity;

    public PinTextWatcher(BluetoothMeshPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed, so input of only spaces counts as no PIN; for example "  " disables
        // the button.
        boolean hasPin = editable != null && !TextUtils.isEmpty(editable.toString().trim());
        if (activity.pinButton != null) {
            activity.pinButton.setEnabled(hasPin);
            activity.pinButton.setClickable(hasPin);
        }
    }
}
