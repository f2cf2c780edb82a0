package cafebabe;

import com.huawei.smarthome.homeservice.threeinoneprivacy.activity.ThreeInOneDialogActivity;

/**
 * The user experience project link of the three-in-one terms dialog: opens the project's standard
 * page for the dialog's terms type (PrivacyTermsClickListener does it).
 */
public class UserExperienceLinkCallback extends PrivacyTermsClickListener {
    public UserExperienceLinkCallback(ThreeInOneDialogActivity activity) {
        super(activity);
    }
}
