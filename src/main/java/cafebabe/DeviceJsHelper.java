package cafebabe;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Helpers of the device H5 bridge (DeviceWebBridge).
 */
public final class DeviceJsHelper {
    private DeviceJsHelper() {
    }

    /**
     * Asks for the recording permission with request code 101, as the bridge's audio record control
     * and AudioRecorderButton do.
     */
    public static void requestRecordPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.RECORD_AUDIO}, 101);
    }

    /**
     * The weather of a city for the page. The weather service's request for a city's weather is not
     * in the sources, so the page's callback gets the failure code -1.
     */
    public static void getWeatherByCityName(DeviceWebBridge bridge, String cityName, String resultCallback) {
        AppLogger.warn(true, "h80", "getWeatherByCityName: weather request not available");
        bridge.callbackResult(-1, resultCallback);
    }

    /**
     * The app's version name, handed to the page's callback (as getAppVersionCode reads it).
     */
    public static void getVersion(DeviceWebBridge bridge, String resultCallback) {
        bridge.loadJs(bridge.buildJsUrl(resultCallback, AppVersionUtil.getVersionName(bridge.activity)));
    }
}
