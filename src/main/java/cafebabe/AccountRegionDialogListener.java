package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;
import com.huawei.smarthome.mine.OverseaCloudSettingActivity;

/**
 * Buttons of the overseas settings page's account-region dialog, in display order: change
 * account, switch region, exit (as AccountSwitchClickListener does on the main page). Each closes
 * the dialog first.
 */
public class AccountRegionDialogListener implements HwCustomButtonAlertDialog.ButtonActionListener {
    public final OverseaCloudSettingActivity activity;

    public AccountRegionDialogListener(OverseaCloudSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick() {
        close();
        AccountLoginHelper.jumpToAccountCenter();
    }

    @Override
    public void onSecondButtonClick() {
        close();
        // As AddDeviceHelper.startCountrySelect: the country page starts with GRS initialised and
        // no CDN request made.
        GrsUrlManager.grsInitialized = true;
        GrsUrlManager.cdnRequested = false;
        Intent intent = new Intent();
        intent.setClassName(AppContextHelper.getAppContext(), "com.huawei.smarthome.mine.CountrySelectActivity");
        activity.startActivity(intent);
    }

    @Override
    public void onThirdButtonClick() {
        close();
        EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
    }

    private void close() {
        if (activity.grsDialog != null && activity.grsDialog.isShowing()) {
            activity.grsDialog.dismiss();
        }
    }
}
