/*
 * Builds a device-management deep link from a device's product id, its type, its MAC or a name
 * suffix, and an operation. It then starts the link as a view intent bound to the health app's
 * package, but only once that app is installed and its signature verifies.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.HealthDownloadHelper;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens the health app's device management page for a device that the health app manages (for
 * example to delete it there), with the link the scene page uses:
 * huaweischeme://healthapp/devicemanagement?ProductID=..&DeviceType=..&SubMAC=..&Opcode=<operation>.
 */
public class HealthAppLauncher {
    private static final String TAG = "HealthAppLauncher";

    private static final String HEALTH_PACKAGE = "com.huawei.health";

    public static void startHealthApp(AiLifeDeviceEntity device, Context context, String operation) {
        // No link is built without a device, a context and a product id.
        if (device == null || context == null || TextUtils.isEmpty(device.getProdId())) {
            AppLogger.warn(true, TAG, "startHealthApp: device or context is null");
            return;
        }
        // The app must be installed and the package's signature must check out before any intent
        // is sent.
        if (!HealthDownloadHelper.isHealthAppInstalled() || !AppSignatureUtils.verifySignature(context, HEALTH_PACKAGE)) {
            AppLogger.warn(true, TAG, "health app not installed or not genuine");
            return;
        }
        StringBuilder uri = new StringBuilder("huaweischeme://healthapp/devicemanagement?")
            .append("ProductID=").append(device.getProdId())
            .append("&DeviceType=").append(device.getDeviceType());
        // Only the exact operation "Add" leaves out SubMAC; a null or any other operation keeps
        // it.
        if (!TextUtils.equals(operation, "Add")) {
            uri.append("&SubMAC=").append(getMacUnit(device));
        }
        // A null or empty operation leaves out Opcode altogether.
        if (!TextUtils.isEmpty(operation)) {
            uri.append("&Opcode=").append(operation);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(HEALTH_PACKAGE);
        // NEW_TASK lets the start work when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!NotificationUtils.safeStartActivity(context, intent)) {
            AppLogger.warn(true, TAG, "health app device page not found");
        }
    }

    /**
     * The device's MAC, or without one the part of its name after the last '-' ("Band-AB12" -> "AB12").
     */
    private static String getMacUnit(AiLifeDeviceEntity device) {
        String mac = device.getDeviceInfo() == null ? null : device.getDeviceInfo().getMac();
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }
        String name = device.getDeviceName();
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String[] parts = name.split("-");
        // split drops trailing empty parts, so "Band-" yields the single part "Band" and gives "",
        // as does a name without '-'.
        return parts.length >= 2 ? parts[parts.length - 1] : "";
    }
}
