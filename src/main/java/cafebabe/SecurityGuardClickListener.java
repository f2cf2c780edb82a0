package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.SettingsActivity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * Security guard entries: the add button of the protected device list opens the add-device page;
 * the security guard row of the settings page opens the protected device list, whose add button
 * leads on.
 */
public class SecurityGuardClickListener implements View.OnClickListener {
    public final Activity activity;

    public SecurityGuardClickListener(SecurityGuardDeviceResultActivity activity) {
        this.activity = activity;
    }

    public SecurityGuardClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pages are opened explicitly by class name inside this app's own package.
        Intent intent = new Intent();
        if (activity instanceof SettingsActivity) {
            intent.setClassName(activity.getPackageName(), SecurityGuardDeviceResultActivity.class.getName());
        } else {
            intent.setClassName(activity.getPackageName(), SecurityGuardAddDeviceActivity.class.getName());
        }
        activity.startActivity(intent);
    }
}
