package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.huawei.app.devicecontrol.view.device.AudioRecorderButton;

/**
 * "Allow" of the record button's microphone permission dialog: the permission can no longer be
 * asked for directly, so the app's page in the system settings opens.
 */
public class PermissionDialogClickListener implements PromptDialogParams.ButtonClickListener {
    public final AudioRecorderButton button;

    public PermissionDialogClickListener(AudioRecorderButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(View view) {
        Activity activity = button.activity;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, "PermissionDialogClickListener", "no app settings page");
        }
    }
}
