/*
 * Confirms a software upgrade for one SoftwareUpgradeItem on the given activity when the dialog
 * button is clicked.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;

/**
 * 设备版本确认监听接口类
 *
 */
public class SoftwareUpgradeConfirmListener implements DialogInterface.OnClickListener {
    /**
     * 设备版本管理界面
     */
    public final SoftwareUpgradeActivity activity;

    /**
     * 子设备升级Entity
     */
    public final SoftwareUpgradeItem item;

    /**
     * 设备版本确认监听接口类构造方法
     *
     * @param activity 设备版本管理界面
     * @param item     子设备升级Entity
     */
    public SoftwareUpgradeConfirmListener(SoftwareUpgradeActivity activity, SoftwareUpgradeItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The download is started first, and only then does the UpgradeDialogHolder tied to the
        // activity get cancelDownload.
        activity.startDownload(item);
        UpgradeDialogHolder.getInstance(activity).cancelDownload();
    }
}
