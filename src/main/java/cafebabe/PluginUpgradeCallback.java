package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;
import com.huawei.smarthome.httpclient.net.out.DownloadData;

/**
 * Download of a plugin upgraded from the software upgrade page: each state the plugin download
 * reports (1000 init ... 1007 progress, 1005 installed, 1006 failed) goes to the page as the
 * upgrade status of the item, as an app download's does.
 */
public class PluginUpgradeCallback implements BaseResultCallback {
    public final SoftwareUpgradeItem item;

    public PluginUpgradeCallback(SoftwareUpgradeItem item) {
        this.item = item;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        float progress = data instanceof DownloadData ? ((DownloadData) data).percent : 0.0f;
        ApkUpgradeUtils.onDownloadProgress(errorCode, message, progress, item);
    }
}
