package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the main page's dialog that offers to download the router's management plugin (the page
 * "action_to_hilink_main_activity" opens), unless the page is closing. OK downloads and installs the
 * plugin; cancel only closes the dialog.
 */
public class HilinkDownloadDialogTask implements Runnable {
    private static final String TAG = "HilinkDownloadDialogTask";

    public final DeviceDialogManager manager;

    public HilinkDownloadDialogTask(DeviceDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        MainActivity activity = manager == null ? null : manager.activity;
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            AppLogger.warn(true, TAG, "activity is gone");
            return;
        }
        manager.dismissCommDialog();
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.message = activity.getString(R.string.homecommon_sdk_IDS_device_control_replugin_download_tip);
        builder.setPositiveButton(R.string.IDS_common_ok, (dialog, which) -> {
            dialog.dismiss();
            PluginRegistry.getInstance().downloadPluginAsync(ProductUtils.ROUTER_MBB_MAP_PRODUCT_ID,
                (errorCode, msg, data) -> AppLogger.info(true, TAG, "router plugin download errorCode = ", errorCode));
        });
        builder.setNegativeButton(R.string.IDS_common_cancel, (dialog, which) -> dialog.dismiss());
        manager.commDialog = builder.create();
        manager.commDialog.show();
    }
}
