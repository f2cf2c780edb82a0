/*
 * Click listener tied to one device info settings page; each click opens that page's add-room
 * dialog.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

public class AddRoomBigClickListener implements View.OnClickListener {
    public final AddDeviceInfoSettingActivity activity;

    public AddRoomBigClickListener(AddDeviceInfoSettingActivity addDeviceInfoSettingActivity) {
        this.activity = addDeviceInfoSettingActivity;
    }

    /**
     * Opens the dialog for adding a new room.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is ignored; the stored page goes to the static helper.
        AddDeviceInfoSettingActivity.showAddRoomDialog(this.activity);
    }
}
