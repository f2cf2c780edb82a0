package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.DownloadEntity;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;

/**
 * Download results of one package of the software upgrade page: each is sent under the item's
 * package name, with progress steps thinned out as in ApkUpgradeUtils.downloadPlugin.
 */
public class PackageDownloadCallback implements BaseResultCallback {
    private final SoftwareUpgradeItem softwareUpgradeItem;

    public PackageDownloadCallback(SoftwareUpgradeItem softwareUpgradeItem) {
        this.softwareUpgradeItem = softwareUpgradeItem;
    }

    @Override
    public void onResult(int errorCode, String message, Object obj) {
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setErrCode(errorCode);
        downloadEntity.setMessage(message);
        if (obj instanceof Float) {
            downloadEntity.setProgress((Float) obj);
        }
        float progress = downloadEntity.getProgress();
        // Code 1007 is progress: sent only when it rose more than 0.01 and is below 1.0.
        if (errorCode != 1007) {
            ApkUpgradeUtils.lastProgress = 0.0f;
            ApkUpgradeUtils.sendPackageUpgradeStatus(downloadEntity, softwareUpgradeItem.getPackageName());
        } else if (progress - ApkUpgradeUtils.lastProgress > 0.01f && progress < 1.0f) {
            ApkUpgradeUtils.lastProgress = progress;
            ApkUpgradeUtils.sendPackageUpgradeStatus(downloadEntity, softwareUpgradeItem.getPackageName());
        }
    }
}
