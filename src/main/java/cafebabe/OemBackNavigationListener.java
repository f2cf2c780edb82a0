/*
 * Handles the app bar cancel on the OEM whole-house device management screen. If the selected
 * device ids differ from the synced ones, it shows a save-or-abandon confirmation; otherwise it
 * finishes the activity. The dialog is built on first need, cached on the activity and shown again
 * on later cancels.
 */
package cafebabe;

import android.view.Gravity;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;

/**
 * OEM 全屋设备管理页面导航监听
 *
 */
public class OemBackNavigationListener extends HwAppBar.AppBarListener {
    public final OemDeviceManageActivity activity;

    public OemBackNavigationListener(OemDeviceManageActivity oemDeviceManageActivity) {
        this.activity = oemDeviceManageActivity;
    }

    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        OemDeviceManageActivity oemDeviceManageActivity = this.activity;
        if (oemDeviceManageActivity.isDeviceListChanged(oemDeviceManageActivity.syncedDeviceIds, oemDeviceManageActivity.selectedDeviceIds)) {
            // Only the first unsaved cancel builds the dialog, so changes to its text or buttons
            // here take effect only while confirmDialog is null.
            if (oemDeviceManageActivity.confirmDialog == null) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(oemDeviceManageActivity);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                builder.message = AppContextHelper.getStringById(R.string.oem_is_save_changed);
                builder.gravity = Gravity.CENTER_HORIZONTAL;
                builder.setNegativeButton(R.string.oem_abandonment, new OemAbandonListener(oemDeviceManageActivity));
                builder.negativeTextColor = R.color.emui_functional_red;
                builder.setPositiveButton(R.string.oem_save, new OemSaveListener(oemDeviceManageActivity));
                builder.positiveTextColor = R.color.emui_accent;
                oemDeviceManageActivity.confirmDialog = builder.create();
                // Not cancelable, so back presses and outside taps cannot dismiss it; the user
                // must pick abandon or save.
                oemDeviceManageActivity.confirmDialog.setCancelable(false);
            }
            oemDeviceManageActivity.confirmDialog.show();
            // Returning keeps the activity open until one of the dialog buttons acts.
            return;
        }
        this.activity.finish();
    }
}
