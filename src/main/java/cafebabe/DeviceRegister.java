package cafebabe;

import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.DevicePluginAddBuilder;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginAddEntityModel;

/**
 * Registers a third-party device (product id, identifier, package of its plugin) with the router
 * the phone is on: the plugin-add control request, posted. Also the plugin market queries of
 * AppPluginManager (version, info, download info and address of a product's plugin).
 */
public final class DeviceRegister {
    private DeviceRegister() {
    }

    public static void register(DevicePluginAddEntityModel thirdDevice, BaseResponseCallback callback) {
        RequestSender.sendRequest(1, new DevicePluginAddBuilder(thirdDevice), callback);
    }

    public static void fetchPluginVersion(String productId, BaseResultCallback callback) {
        answerUnavailable("fetchPluginVersion", callback);
    }

    public static void fetchPluginInfo(int infoType, String tableVer, BaseResultCallback callback) {
        answerUnavailable("fetchPluginInfo", callback);
    }

    public static void fetchDownloadInfo(String version, BaseResultCallback callback) {
        answerUnavailable("fetchDownloadInfo", callback);
    }

    public static void fetchDownloadAddress(String productId, BaseResultCallback callback) {
        answerUnavailable("fetchDownloadAddress", callback);
    }

    private static void answerUnavailable(String request, BaseResultCallback callback) {
        // The plugin market endpoint of this request is not in the tree.
        AppLogger.warn(true, "DeviceRegister", request, " endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "Error", request);
        }
    }
}
