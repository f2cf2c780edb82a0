package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;

/**
 * The user-experience plan box of the three-in-one privacy dialog: the choice goes into the
 * dialog's result as "true" or "false".
 */
public class UserExperienceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ThreeInOneDialogActivity activity;

    public UserExperienceCheckedListener(ThreeInOneDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.userExperienceFlag = String.valueOf(isChecked);
        if (activity.resultIntent != null) {
            activity.resultIntent.putExtra("threeinone_user_experience", activity.userExperienceFlag);
        }
    }
}
