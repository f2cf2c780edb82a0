package cafebabe;

import android.widget.ImageView;

/**
 * Shows a product's device picture, with the given picture until it has loaded or when there is
 * none; DeviceIconFactory loads it.
 */
public final class NameValidator {
    private NameValidator() {
    }

    public static void loadDeviceImage(ImageView imageView, String productId, int defaultResId) {
        DeviceIconFactory.loadIcon(imageView, productId, defaultResId);
    }
}
