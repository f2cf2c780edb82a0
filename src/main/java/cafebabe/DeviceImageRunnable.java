package cafebabe;

import android.graphics.Bitmap;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Shows the fetched device icon on the add-device page (posted to the UI thread).
 */
public class DeviceImageRunnable implements Runnable {
    public final HandDeviceAddActivity activity;
    public final Bitmap bitmap;

    public DeviceImageRunnable(HandDeviceAddActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (activity.deviceImage != null) {
            activity.deviceImage.setImageBitmap(bitmap);
        }
    }
}
