package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.SocketSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

import java.util.HashMap;

/**
 * Switch of a device page. On the socket settings page it sends the power-supply memory switch
 * (1 on, 0 off), whose result the page's handler shows; on the air cleaner page it turns the
 * device on when it is off and off when it is on.
 */
public class SwitchClickListener implements View.OnClickListener {
    public final Activity activity;

    public SwitchClickListener(SocketSettingActivity activity) {
        this.activity = activity;
    }

    public SwitchClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof SpecialOfferAirCleanerActivity) {
            SpecialOfferAirCleanerActivity airCleaner = (SpecialOfferAirCleanerActivity) activity;
            HashMap<String, Object> command = new HashMap<>(1);
            command.put("on", airCleaner.switchButton.isSelected() ? 0 : 1);
            airCleaner.sendControlCommand("switch", command);
            return;
        }
        SocketSettingActivity socketPage = (SocketSettingActivity) activity;
        if (socketPage.memorySwitch == null || socketPage.deviceEntity == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>(1);
        properties.put("memorySwitch", socketPage.memorySwitch.isChecked() ? 1 : 0);
        DeviceController.getInstance().modifyDeviceProperty2(socketPage.deviceEntity, "powerSupply", properties,
            socketPage.resultHandler);
    }
}
