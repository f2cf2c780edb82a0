package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;

/**
 * The confirm button of the mobile-data download dialog: it closes the dialog and starts the
 * download of the item on the page.
 */
public class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final SoftwareUpgradeActivity activity;

    public final SoftwareUpgradeItem item;

    public DownloadConfirmListener(SoftwareUpgradeActivity activity, SoftwareUpgradeItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.startDownload(item);
    }
}
