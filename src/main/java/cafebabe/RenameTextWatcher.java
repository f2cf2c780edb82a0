/*
 * After each edit, matches the trimmed text and sets the delay dialog builder's warning colour;
 * the other two callbacks do nothing.
 */
package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffExpandSettingActivity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.regex.Pattern;

/**
 * Input of the pulse length dialog: the hint (1 to 3600 seconds) turns red while the text is not
 * such a number, black again once it is.
 */
public class RenameTextWatcher implements TextWatcher {
    /**
     * Accepts one to four digits without a leading zero, such as "45" or "9999", or "3600"; "0",
     * "012" and "" fail.
     */
    private static final Pattern SECONDS = Pattern.compile("^([1-9]\\d{0,3}|3600)$");

    public final DeviceSonoffExpandSettingActivity activity;

    public RenameTextWatcher(DeviceSonoffExpandSettingActivity activity) {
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
        if (activity.delayDialogBuilder == null || editable == null) {
            return;
        }
        String value = editable.toString().trim();
        // The pattern still lets 3601 to 9999 through, so the bound is needed: "4000" matches,
        // then turns red. parseInt runs only after a match, so it cannot throw.
        boolean isValid = SECONDS.matcher(value).matches() && Integer.parseInt(value) <= 3600;
        activity.delayDialogBuilder.showWarningColor(ContextCompat.getColor(activity,
            isValid ? R.color.black : R.color.emui_functional_red));
    }
}
