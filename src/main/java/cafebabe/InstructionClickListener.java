/*
 * Opens the device instruction page from the water heater settings page. Each click builds an
 * explicit intent for DeviceInstructionsActivity in the activity's own package and fills it with
 * the guide URL, product id and serial number it reads from the activity.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceInstructionsActivity;
import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterExpandSettingActivity;

/**
 * The "instructions" row of the water heater settings: opens the instruction page of the device.
 */
public class InstructionClickListener implements View.OnClickListener {
    public final DeviceWaterExpandSettingActivity activity;

    public InstructionClickListener(DeviceWaterExpandSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), DeviceInstructionsActivity.class.getName());
        // The three values are read from the activity at click time, not when the listener is
        // made, so values the page sets later are still sent.
        intent.putExtra("key_user_guide_url", activity.instructionUrl);
        intent.putExtra("device_product_id", activity.productId);
        intent.putExtra("device_sn", activity.deviceSn);
        NotificationUtils.safeStartActivity(activity, intent);
    }
}
