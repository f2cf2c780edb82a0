/*
 * Handles a dialog button by sending the user to the system's application-details settings page
 * for this app's package. With no context on the activity it only logs a warning.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

public class GuideAppSettingsClickListener implements PromptDialogParams.ButtonClickListener {
    public final DeviceSettingGuideActivity activity;

    public GuideAppSettingsClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        String tag = DeviceSettingGuideActivity.TAG;
        DeviceSettingGuideActivity activity = this.activity;
        Context context = activity.context;
        if (context == null) {
            Logger2.warn(true, tag, new Object[]{"context is null"});
        } else {
            // Open this app's page in the system settings
            Intent intent = StringUtils2.createIntent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse(StringUtils2.newBuilder("package:").append(context.getPackageName()).toString()));
            // The result comes back to the activity's onActivityResult under request code 2001,
            // which is how it can tell this return apart.
            activity.startActivityForResult(intent, 2001);
        }
    }
}
