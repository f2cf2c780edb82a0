package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshPinActivity;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshReadyActivity;
import com.huawei.smarthome.deviceadd.subdevice.activity.BluetoothMeshScanActivity;

/**
 * Button of the sub-device code page: opens the code scan, or the code input where scanning is not
 * supported, with the extras the page got; their result comes back to the page.
 */
public class ReadyButtonClickListener implements View.OnClickListener {
    public final BluetoothMeshReadyActivity activity;

    public ReadyButtonClickListener(BluetoothMeshReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Class<?> target = activity.supportScan ? BluetoothMeshScanActivity.class : BluetoothMeshPinActivity.class;
        Intent intent = new Intent();
        intent.putExtra("proId", activity.productId);
        intent.putExtra("subDeviceName", activity.subDeviceName);
        intent.putExtra("hiLinkDeviceEntity", activity.deviceEntity);
        intent.putExtra("discoveryMultipleDevice", activity.discoveryMultipleDevice);
        intent.putExtra("devicePin", activity.devicePin);
        intent.putExtra("serviceId", activity.serviceId);
        intent.setClassName(activity.getPackageName(), target.getName());
        try {
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Logger2.error(true, BluetoothMeshReadyActivity.TAG, "activity not found error");
        }
    }
}
