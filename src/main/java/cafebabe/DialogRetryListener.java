package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceHmsSyncActivity;

/**
 * Confirm button of the HMS sync page's "device did not register in time" dialog: a retry as the
 * page's own fail-view retry button does it (sync again when the QR came from the device, else the
 * add-device flow starts over and the page closes).
 */
public class DialogRetryListener implements PromptDialogParams.ButtonClickListener {
    public final AddDeviceHmsSyncActivity activity;

    public DialogRetryListener(AddDeviceHmsSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        LogUtil.info(true, AddDeviceHmsSyncActivity.TAG, new Object[]{"user retry after register timeout."});
        if (activity.qrCode == null) {
            activity.startHmsSync();
        } else {
            AddDeviceClickHandler.startScanDeviceActivity(activity);
            activity.finish();
        }
    }
}
