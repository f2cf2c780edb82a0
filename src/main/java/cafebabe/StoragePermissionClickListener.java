package cafebabe;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoShareActivity;

/**
 * "Allow" on the storage reason dialog of the share page: asks for the storage permission with the
 * request code of the chosen share target; the page's permission result then shares.
 */
public class StoragePermissionClickListener implements PromptDialogParams.ButtonClickListener {
    public final DeviceInfoShareActivity activity;
    public final int requestCode;

    public StoragePermissionClickListener(DeviceInfoShareActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onButtonClick(View view) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
            requestCode);
    }
}
