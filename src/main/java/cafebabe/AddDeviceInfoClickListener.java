/*
 * Click handler that asks the add-device settings activity to redraw its room views. The collapsed
 * state it passes is read back from that same activity at the moment of the click.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

public class AddDeviceInfoClickListener implements View.OnClickListener {
    public final AddDeviceInfoSettingActivity activity;

    public AddDeviceInfoClickListener(AddDeviceInfoSettingActivity addDeviceInfoSettingActivity) {
        this.activity = addDeviceInfoSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AddDeviceInfoSettingActivity addDeviceInfoSettingActivity = this.activity;
        addDeviceInfoSettingActivity.refreshRoomViews(addDeviceInfoSettingActivity.isRoomsCollapsed());
    }
}
