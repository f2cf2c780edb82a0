/*
 * Dialog button handler that turns personal recommendation off. It unchecks the settings switch,
 * stores "false" under the personal_recommendation_value key and dismisses the dialog.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.mine.SettingsActivity;

public class PrivacyDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public PrivacyDialogClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.mSwitchButtonPersonalRecommendation.setChecked(false);
        DataBaseApi.setInternalStorage("personal_recommendation_value", "false");
        // The setting is saved before this null check, so a null dialog still records the choice.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
