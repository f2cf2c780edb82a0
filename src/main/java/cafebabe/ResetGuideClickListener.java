package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanLoadingActivity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanResetGuideActivity;

/**
 * Next on the reset guide of a WLAN switch: with the device reset, the switch starts again for the
 * same device and the guide closes.
 */
public class ResetGuideClickListener implements View.OnClickListener {
    public final AddDeviceSwitchWlanResetGuideActivity activity;

    public ResetGuideClickListener(AddDeviceSwitchWlanResetGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", activity.addDeviceInfo);
        intent.putExtras(bundle);
        intent.setClassName(activity.getPackageName(), AddDeviceSwitchWlanLoadingActivity.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }
}
