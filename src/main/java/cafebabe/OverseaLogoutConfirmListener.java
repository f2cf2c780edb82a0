package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.OverseaCloudSettingActivity;

/**
 * Confirm button of the overseas settings page's "logout account" dialog (shown only when the
 * Huawei ID app is not installed): signs the account out through the app's sign-out path.
 */
public class OverseaLogoutConfirmListener implements PromptDialogParams.ButtonClickListener {
    public final OverseaCloudSettingActivity activity;

    public OverseaLogoutConfirmListener(OverseaCloudSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        AccountLoginHelper.signOut();
    }
}
