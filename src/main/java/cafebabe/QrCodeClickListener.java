package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.mine.SettingsActivity;

/**
 * "Scan code" entry of the settings page: opens the scan page (single top, as the home page's
 * scan entry does).
 */
public class QrCodeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public QrCodeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClassName(activity.getPackageName(), AddDeviceScanActivity.class.getName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, SettingsActivity.TAG, "scan activity not found");
        }
    }
}
