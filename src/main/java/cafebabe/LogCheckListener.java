package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.about.AgreementActivity;

/**
 * The "join the user experience plan" box of the agreement page: its state is what the page
 * stores as the user's choice (checked by default).
 */
public class LogCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AgreementActivity activity;

    public LogCheckListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AgreementConfig.setConfigValue(String.valueOf(isChecked));
    }
}
