/*
 * Opens the UserExperiencePlanStandardActivity screen from a ThreeInOneDialogActivity on click,
 * passing along which terms the dialog shows.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;
import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.UserExperiencePlanStandardActivity;

public class PrivacyTermsClickListener implements View.OnClickListener {
    public final ThreeInOneDialogActivity activity;

    public PrivacyTermsClickListener(ThreeInOneDialogActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The dialog's termsType is read at click time, not at construction, and travels under the
        // terms_type extra; the start goes through SafeActivityStarter.
        intent.putExtra("terms_type", activity.termsType);
        intent.setClass(activity, UserExperiencePlanStandardActivity.class);
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
    }
}
