/*
 * Keeps device icons in memory, keyed by product id and sub product id. cacheDevices, loadIcon and
 * downloadIcon start a background download only when the key is not cached yet, and getBitmap and
 * its two aliases only read the map. A read made before a download finishes returns null, so
 * callers read again later.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Icons of the devices found while adding devices, by product id and sub product id: downloaded in
 * the background from the product icon address, then read back by the add pages.
 */
public final class DeviceIconCache {
    private static final String TAG = "DeviceIconCache";

    private static final String DEFAULT_ICON_TYPE = "iconD.png";

    private static final int TIMEOUT_MS = 10000;

    /**
     * A concurrent map because the background downloads write to it while pages read it.
     */
    private static final Map<String, Bitmap> ICONS = new ConcurrentHashMap<>(16);

    private DeviceIconCache() {
    }

    public static Bitmap getBitmap(String productId, String subProductId) {
        // A null product id returns at once: with a null sub product id the key would be null, and
        // a ConcurrentHashMap get on a null key throws.
        return productId == null ? null : ICONS.get(key(productId, subProductId));
    }

    public static Bitmap getCachedBitmap(String productId, String subProductId) {
        return getBitmap(productId, subProductId);
    }

    public static Bitmap getDeviceIcon(String productId, String subProductId) {
        return getBitmap(productId, subProductId);
    }

    /**
     * Downloads the icons of the found devices that are not cached yet.
     */
    public static void cacheDevices(List<AddDeviceInfo> devices) {
        if (devices == null) {
            return;
        }
        for (AddDeviceInfo device : devices) {
            if (device != null) {
                downloadIcon(device.getProductId(), device.getSubProductId(), DEFAULT_ICON_TYPE);
            }
        }
    }

    public static void loadIcon(String productId, String subProductId, String iconType) {
        downloadIcon(productId, subProductId, iconType);
    }

    /**
     * Downloads the icon of the given type in the background, unless it is cached.
     */
    public static void downloadIcon(String productId, String subProductId, String iconType) {
        // The cache check uses only the two ids, so once any icon type is cached for them, a
        // request for another type is skipped.
        if (TextUtils.isEmpty(productId) || ICONS.containsKey(key(productId, subProductId))) {
            return;
        }
        String url = DeviceImageLoader.getDeviceIconUrlByRegion(productId, subProductId, iconType);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A failed download stores nothing, so a later call for the same ids tries again.
        ThreadHelper.getInstance().executeInBackground(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                ICONS.put(key(productId, subProductId), bitmap);
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any answer but 200 gives null, so nothing is cached.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, which also leaves the key
                // absent.
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            AppLogger.logWarn(true, TAG, "download icon failed");
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return and the exception.
                connection.disconnect();
            }
        }
    }

    private static String key(String productId, String subProductId) {
        // For example "p1" with "s2" gives "p1_s2" and "p1" with null gives "p1", but an empty sub
        // id gives "p1_", a key apart from the null case.
        return subProductId == null ? productId : productId + "_" + subProductId;
    }
}
