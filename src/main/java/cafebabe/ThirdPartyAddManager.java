package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * Holds the add process of the third-party device being added, and tells whether a partner app
 * answers the app-flip authorisation request.
 */
public class ThirdPartyAddManager implements ThirdPartyAddProvider {
    public static final String ACTION_REQUEST_AUTH = "com.huawei.smarthome.action.REQUEST_AUTH";

    public ThirdPartyAddProcess addProcess;

    /**
     * Whether the app of this package has an activity for the app-flip authorisation action, the
     * one the account bind page starts in that package.
     */
    public static boolean checkAppFlipPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = new Intent(ACTION_REQUEST_AUTH);
        intent.setPackage(packageName);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }
}
