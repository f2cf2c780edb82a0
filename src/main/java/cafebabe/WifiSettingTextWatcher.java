package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceWifiSettingActivity;

/**
 * 持有 Activity 引用，在 afterTextChanged 中委托给 AddDeviceWifiSettingActivity.onPasswordTextChanged。
 */
public class WifiSettingTextWatcher implements TextWatcher {
    public final AddDeviceWifiSettingActivity activity;
    /**
     * This keeps a copy of the text seen in beforeTextChanged, so afterTextChanged can pass both the text before
     * and after the edit.
     */
    public CharSequence lastText;

    public WifiSettingTextWatcher(AddDeviceWifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不处理
    }

    @Override
    public void afterTextChanged(Editable s) {
        AddDeviceWifiSettingActivity.onPasswordTextChanged(activity, s, lastText);
    }
}
