package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * 设备功能操作指南的点击实现类。
 * Click implementation class of device function operation guide.
 *
 */
public class DeviceSettingGuideClickListener implements DialogInterface.OnClickListener {
    /**
     * 设备功能操作指南活动
     * Device function operation guide activity.
     */
    public final DeviceSettingGuideActivity activity;

    /**
     * 构造 DeviceSettingGuideClickListener 实例
     * Construct DeviceSettingGuideClickListener instance.
     *
     * @param activity 设备功能操作指南活动。 Device function operation guide activity.
     */
    public DeviceSettingGuideClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceSettingGuideActivity.dismissDialogInterface(activity, dialog);
    }
}
