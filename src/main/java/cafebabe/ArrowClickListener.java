package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;
import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

/**
 * Arrow clicks of two screens: the device-name arrow of the add-device settings page opens the
 * name dialog; the arrow of the scenario shortcut row expands or collapses the row.
 */
public class ArrowClickListener implements View.OnClickListener {
    public final AddDeviceInfoSettingActivity activity;

    public final ScenarioShortcutView shortcutView;

    public ArrowClickListener(AddDeviceInfoSettingActivity addDeviceInfoSettingActivity) {
        this.activity = addDeviceInfoSettingActivity;
        this.shortcutView = null;
    }

    public ArrowClickListener(ScenarioShortcutView scenarioShortcutView) {
        this.activity = null;
        this.shortcutView = scenarioShortcutView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity != null) {
            AddDeviceInfoSettingActivity.showDeviceNameEditDialog(this.activity);
            return;
        }
        // setData redraws the arrow and the all-scenes button from the new state.
        this.shortcutView.dragEnabled = !this.shortcutView.dragEnabled;
        this.shortcutView.setData(this.shortcutView.getData());
    }
}
