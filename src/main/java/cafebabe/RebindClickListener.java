package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * "Bind again" of the device guide's bridge bind failure dialog: closes it and offers the online
 * bridges again (the page's handler message 2).
 */
public class RebindClickListener implements DialogInterface.OnClickListener {
    private static final int SHOW_ONLINE_BRIDGES = 2;

    public final DeviceSettingGuideActivity activity;

    public RebindClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(SHOW_ONLINE_BRIDGES);
        }
    }
}
