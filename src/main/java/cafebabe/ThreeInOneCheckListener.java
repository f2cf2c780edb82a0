/*
 * Mirrors a check box into the dialog activity's user-experience choice. Each change writes "true"
 * or "false" both to the activity's userExperienceFlag and as the threeinone_user_experience extra
 * on its resultIntent.
 */
package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;

public class ThreeInOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ThreeInOneDialogActivity activity;

    public ThreeInOneCheckListener(ThreeInOneDialogActivity threeInOneDialogActivity) {
        this.activity = threeInOneDialogActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String flag;
        if (isChecked) {
            flag = "true";
        } else {
            flag = "false";
        }
        ThreeInOneDialogActivity dialogActivity = this.activity;
        // Both are written together so the field and the extra always agree after any toggle.
        dialogActivity.userExperienceFlag = flag;
        dialogActivity.resultIntent.putExtra("threeinone_user_experience", flag);
    }
}
