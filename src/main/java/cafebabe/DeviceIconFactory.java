package cafebabe;

import android.widget.ImageView;

import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

/**
 * Sets product icons on device rows and checks names typed for devices and rooms for characters a
 * name may not hold.
 */
public final class DeviceIconFactory {
    private static final String ICON_TYPE = "iconD.png";

    private DeviceIconFactory() {
    }

    /**
     * Loads the product icon into the view, showing defaultResId until it loads or if it fails.
     */
    public static void loadIcon(ImageView imageView, String productId, int defaultResId) {
        if (imageView == null) {
            return;
        }
        String url = DeviceImageLoader.getDeviceIconUrlByRegion(productId, "", ICON_TYPE);
        DeviceImageLoader.loadImageByUrl(imageView, url, defaultResId, defaultResId);
    }

    /**
     * Loads the icon of the device's product, with the default device image as placeholder.
     */
    public static void setDeviceIcon(ImageView imageView, String productId, String deviceId) {
        loadIcon(imageView, productId, DeviceImageLoader.defaultIconResId);
    }

    public static boolean containsSpecialChars(String name) {
        return EditTextDialogFragment.containsInvalidChars(name);
    }

    public static boolean containsSpecialCharacters(String name) {
        return containsSpecialChars(name);
    }

    public static boolean hasSpecialCharacters(String name) {
        return containsSpecialChars(name);
    }
}
