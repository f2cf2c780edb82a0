package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;

import java.util.HashMap;

/**
 * Opens the add-device pages and reads a scanned device code. A device code carries its fields as
 * query parameters ("domain/d/?p=product&n=pin", as AddDeviceQrCodeScanActivity reads it).
 */
public class DeviceAddNavigator {
    private static final String TAG = "DeviceAddNavigator";
    private static final String KEY_PRODUCT = "p";
    private static final String KEY_PIN = "n";
    private static final String PAGE_PACKAGE = "com.huawei.smarthome.deviceadd.ui.activity.";

    private DeviceAddNavigator() {
    }

    /**
     * The query parameters of the code; empty when it has none.
     */
    public static HashMap<String, String> parseQrCode(String qrCode) {
        HashMap<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(qrCode) || !qrCode.contains("?")) {
            return result;
        }
        Uri uri = Uri.parse(qrCode.substring(qrCode.indexOf('?')));
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                result.put(name, value);
            }
        }
        return result;
    }

    /**
     * The support-list entry of the code's product, or null when the product is not supported.
     */
    public static MainHelpEntity getMainHelpEntity(HashMap<String, String> result) {
        return result == null ? null : DeviceUtils.getDeviceListTable(result.get(KEY_PRODUCT));
    }

    public static MainHelpEntity parseDeviceInfo(HashMap<String, String> result) {
        return getMainHelpEntity(result);
    }

    /**
     * A code carrying the device pin goes straight to binding.
     */
    public static boolean needJumpDirectly(HashMap<String, String> result) {
        return result != null && !TextUtils.isEmpty(result.get(KEY_PIN));
    }

    public static boolean isDirectConfigDevice(HashMap<String, String> result) {
        return needJumpDirectly(result);
    }

    /**
     * Starts binding the scanned device with its product and pin.
     */
    public static void jumpToAddPage(HashMap<String, String> result, Context context) {
        if (result == null || context == null) {
            AppLogger.warn(true, TAG, "jumpToAddPage param is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), PAGE_PACKAGE + "HandDeviceAddActivity");
        intent.putExtra("proId", result.get(KEY_PRODUCT));
        intent.putExtra("pinCode", result.get(KEY_PIN));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startDirectConfig(HashMap<String, String> result, Activity activity) {
        jumpToAddPage(result, activity);
    }

    /**
     * Opens the camera page that scans a device code.
     */
    public static void openScanPage(Activity activity) {
        startPage(activity, "AddDeviceQrCodeScanActivity");
    }

    public static void openDeviceAdd(Activity activity) {
        openScanPage(activity);
    }

    private static void startPage(Activity activity, String page) {
        if (activity == null) {
            AppLogger.warn(true, TAG, "startPage activity is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), PAGE_PACKAGE + page);
        activity.startActivity(intent);
    }
}
