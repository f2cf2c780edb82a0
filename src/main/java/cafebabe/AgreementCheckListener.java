/*
 * Forwards each change of a compound button's checked state to the agreement screen as its new
 * agreement state, then logs the chosen value under that screen's tag.
 */
package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.about.AgreementActivity;

public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AgreementActivity activity;

    public AgreementCheckListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setAgreementState(isChecked);
        AppLogger.log(true, AgreementActivity.TAG,
                "initChinaAgreementView user choose push status=", isChecked);
    }
}
