/*
 * Shows a single add-device dialog for a product found in one step, as a process-wide singleton
 * that holds the current dialog. showOneStepDeviceAddDialog checks the activity and its
 * parameters, looks the product up in the device table and fills a CustomDialog builder. It then
 * passes the builder to showCustomDialog, which replaces any visible dialog and shows the new one
 * on the main thread. The cancel and bind buttons get listeners that receive this manager and the
 * activity.
 */
package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

public class OneStepDialogManager {
    /**
     * Double-checked locking on lock. volatile lets other threads see the fully built instance.
     */
    public static volatile OneStepDialogManager instance = null;
    public static final Object lock = new Object();
    public CustomDialog dialog;
    /**
     * Bound to the main looper, so show runs on the UI thread whatever thread built the dialog.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public String pendingProductId;

    public OneStepDialogManager() {
        AppLogger.info(true, "gh5", new Object[]{"new OneStepDialog"});
    }

    public static OneStepDialogManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OneStepDialogManager();
                }
            }
        }
        return instance;
    }

    public void showOneStepDeviceAddDialog(Activity activity, int i, String productId, ActivityContext activityContext) {
        AppLogger.info(true, "gh5", new Object[]{"oneStepDeviceAddDialog"});
        if (activity == null) {
            AppLogger.warn(true, "gh5", new Object[]{"oneStepDeviceAddDialog: activity is null"});
        } else if (activityContext == null) {
            AppLogger.warn(true, "gh5", new Object[]{"oneStepDeviceAddDialog: bundleMap is null"});
            activity.finish();
        } else {
            // The productId argument is only stored. The dialog itself is driven by the prodId and
            // subModId read from activityContext, which default to empty strings.
            this.pendingProductId = productId;
            String prodId = activityContext.getParam("prodId", "");
            String subModId = activityContext.getParam("subModId", "");
            MainHelpEntity singleDeviceTable = DataBaseApi.getSingleDeviceTable(prodId);
            // Custom NFC devices are allowed without a device-table entry. Any other product
            // missing from the table shows an unknown-device toast and finishes the activity.
            if (!CommonLibUtil.isCustomNfcDevice(prodId) && singleDeviceTable == null) {
                AppLogger.warn(true, "gh5", new Object[]{"oneStepDeviceAddDialog: mainHelpEntity is null"});
                ToastUtil.showToast(R.string.add_device_unknown);
                activity.finish();
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.style = CustomDialog.Style.NORMAL_DEVICE;
            builder.cancelable = false;
            builder.messageColor = ContextCompat.getColor(activity, R.color.emui_color_text_primary);
            builder.positiveTextColor = R.color.emui_functional_blue;
            builder.negativeColor = R.color.emui_functional_blue;
            builder.positiveColor = R.color.material_rad_color;
            builder.setNegativeButton(R.string.homecommon_sdk_add_device_quit_confirm_cancel, new OneStepCancelListener(this, activity));
            builder.setPositiveButton(R.string.homecommon_sdk_new_device_bind, new DeviceAddClickListener(this, prodId, activity, singleDeviceTable));
            if (CommonLibUtil.isCustomNfcDevice(prodId)) {
                builder.setMessage(R.string.add_device_custom_nfc);
                builder.imageResId = R.drawable.ic_nfc;
            } else {
                // When the icon URL comes back empty no image path is set, so the builder's
                // default stays.
                String deviceIconUrlByRegion = DeviceImageLoader.getDeviceIconUrlByRegion(prodId, subModId, "iconD.png");
                if (!TextUtils.isEmpty(deviceIconUrlByRegion)) {
                    builder.imagePath = deviceIconUrlByRegion;
                }
                builder.message = singleDeviceTable.getDeviceNameSpreading();
            }
            showCustomDialog(builder);
        }
    }

    public final void showCustomDialog(CustomDialog.Builder builder) {
        AppLogger.info(true, "gh5", new Object[]{"showCustomDialog"});
        if (builder == null) {
            AppLogger.warn(true, "gh5", new Object[]{"showCustomDialog: builder is null"});
            return;
        }
        AppLogger.info(true, "gh5", new Object[]{"dismissShowingDialog"});
        // The old dialog is dismissed only if it is showing. The field is then replaced, so the
        // manager holds one dialog at a time.
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = builder.create();
        DeviceLayoutUtils.setWindowLayout(this.dialog.getWindow(), this.dialog.getContext(), 2);
        // The runnable reads the field when it runs. If another call replaces the dialog before
        // then, the newer dialog is the one shown.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppLogger.info(true, "gh5", new Object[]{"showCustomDialog: run"});
                OneStepDialogManager.this.dialog.show();
            }
        });
    }
}
