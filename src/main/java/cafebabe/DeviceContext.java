package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * The oversea main page's router helper under the name the page and its handlers use.
 */
public class DeviceContext extends RouterConfigHelper {
    public DeviceContext(OverseaMainActivity activity) {
        super(activity);
    }

    /**
     * Whether the router plugin's HiLink guide has just led to this add (the flag the plugin sets
     * through "setAfterHiLinkGuideToAdd", read as the add handler reads it).
     */
    public boolean isAfterGuide() {
        return TextUtils.equals(DataBaseApi.getInternalStorage(DataBaseApi.IS_AFTER_HILINK_GUIDE_TO_ADD), "true");
    }

    /**
     * Whether the found-router dialog is left out for this device: the router plugin's HiLink
     * guide has just led to this add, so the router is already being configured.
     */
    public boolean shouldSkipRouterDialog(AddDeviceInfo addDeviceInfo) {
        return addDeviceInfo == null || isAfterGuide();
    }
}
