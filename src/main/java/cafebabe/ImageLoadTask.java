/*
 * Runnable with two uses chosen by constructor. With an ImageView it just loads the given image
 * into that view. With a manager and device info it resolves the device's icon URL from the device
 * database, then hands that URL to a DialogShowTask on the activity's UI thread. In the view mode
 * manager is null; in the dialog mode imageView is null, and run picks the branch from that.
 */
package cafebabe;

import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.ArrayList;

/**
 * 查询设备图片地址，再到主线程显示未配置设备弹窗
 *
 * Runnable so the load can be posted or deferred, for example until the view has been laid out.
 */
public class ImageLoadTask implements Runnable {
    /**
     * 要加载图片的控件
     */
    public final ImageView imageView;

    /**
     * 图片地址
     */
    public final String url;

    /**
     * 宽
     */
    public final int width;

    /**
     * 高
     */
    public final int height;

    /**
     * Set only by the dialog constructor; run dereferences it on that path.
     */
    public final DeviceAddDialogManager manager;
    public final AddDeviceInfo deviceInfo;
    /**
     * Passed through unchanged to DialogShowTask, where 2 selects the unconfigured-router dialog.
     */
    public final int showType;

    public ImageLoadTask(DeviceAddDialogManager manager, AddDeviceInfo info, int type) {
        this.manager = manager;
        this.deviceInfo = info;
        this.showType = type;
        this.imageView = null;
        this.url = null;
        this.width = 0;
        this.height = 0;
    }

    public ImageLoadTask(ImageView view, String url, int width, int height) {
        this.imageView = view;
        this.url = url;
        this.width = width;
        this.height = height;
        this.manager = null;
        this.deviceInfo = null;
        this.showType = 0;
    }

    @Override
    public void run() {
        // A non-null view means the loader constructor was used, so the dialog path is skipped
        // entirely.
        if (this.imageView != null) {
            ImageLoader.loadImage(this.imageView, this.url, this.width, this.height);
            return;
        }
        String imageUrl = "";
        if (deviceInfo != null) {
            ArrayList<MainHelpEntity> deviceList = DataBaseApi.getDeviceList();
            // Third-party devices are resolved by product id, and only if DeviceController knows
            // that product; otherwise the URL stays empty.
            if ("third_device".equals(deviceInfo.getSourceType())) {
                String productId = deviceInfo.getProductId();
                if (DeviceController.getSingleDevice(productId) != null) {
                    imageUrl =
                            DeviceImageLoader.getDeviceIconUrlByRegion(productId, deviceInfo.getSubProductId(),
                                    "iconB.png");
                }
            } else {
                if (deviceList != null) {
                    for (MainHelpEntity device : deviceList) {
                        if (device == null) {
                            continue;
                        }
                        // Other devices take a device id parsed from their SSID. The first
                        // database entry with that id supplies the icon, and the loop stops there.
                        String deviceId = AddDeviceInfoFactory.parseDeviceIdFromSsid(deviceInfo.getSsid());
                        AppLogger.info(true, "fi2",
                                new Object[] {"slave, database device：", device.getDeviceModel()});
                        if (TextUtils.equals(device.getDeviceId(), deviceId)) {
                            imageUrl =
                                    DeviceImageLoader.getDeviceIconUrlByRegion(deviceId, deviceInfo.getSubProductId(),
                                            "iconB.png");
                            break;
                        }
                    }
                } else {
                    AppLogger.warn(true, "fi2", new Object[] {"did not match the device image"});
                }
            }
        }
        // The placeholder keeps the URL non-empty for DialogShowTask whenever no icon matched.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "default_url";
        }
        // Only destruction is checked here; DialogShowTask checks the activity again once it runs
        // on the UI thread.
        if (manager.activity == null || manager.activity.isDestroyed()) {
            AppLogger.warn(true, "fi2", new Object[] {"showUnconfiguredRouterDialog: Activity has been destroy or finishing"});
            return;
        }
        manager.activity.runOnUiThread(new DialogShowTask(this, imageUrl));
    }
}
