package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * Shows the cared-for user's name on the family care page whenever it changes.
 */
public class FamilyCareUserNameObserver implements Observer<String> {
    public final FamilyCareMainActivity activity;

    public FamilyCareUserNameObserver(FamilyCareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String name) {
        if (activity.userNameTxt != null) {
            activity.userNameTxt.setText(name == null ? "" : name);
        }
    }
}
