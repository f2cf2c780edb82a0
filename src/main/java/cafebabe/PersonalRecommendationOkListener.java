package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.mine.SettingsActivity;

/**
 * OK of the personal recommendation dialog in the settings: the switch stays on and "true" is
 * stored (the cancel counterpart is PrivacyDialogClickListener).
 */
public class PersonalRecommendationOkListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public PersonalRecommendationOkListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DataBaseApi.setInternalStorage("personal_recommendation_value", "true");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
