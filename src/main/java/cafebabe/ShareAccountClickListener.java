/*
 * Dialog button listener that calls PermissionActivity.startAppSettings with the share-account
 * activity when the button is clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.activity.ShareSelectAccountActivity;
import com.huawei.smarthome.login.ui.PermissionActivity;

public class ShareAccountClickListener implements PromptDialogParams.ButtonClickListener {
    public final ShareSelectAccountActivity activity;

    public ShareAccountClickListener(ShareSelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        PermissionActivity.startAppSettings(this.activity);
    }
}
