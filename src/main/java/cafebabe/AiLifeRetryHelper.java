package cafebabe;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.smarthome.common.lib.constants.Constants;

/**
 * AiLife服务重试辅助
 * Small helpers of the one-step (NFC) pages: waiting for the AiLife proxy to bind, opening a
 * device's plugin page with data, and telling the NFC product apart.
 */
public final class AiLifeRetryHelper {
    private static final String TAG = "AiLifeRetryHelper";

    private static final String EVENT_PROXY_BIND_SUCCESS = "ailife_proxy_bind_success";

    private AiLifeRetryHelper() {
    }

    /**
     * Registers the listener for the AiLife proxy bind event; the listener unregisters itself.
     */
    public static void registerBindListener(EventBus.EventListener2 listener) {
        EventBus.register(listener, 2, EVENT_PROXY_BIND_SUCCESS);
    }

    /**
     * Opens the device's plugin page named pageName and hands it the data.
     */
    public static void openDevicePage(Activity activity, String deviceId, String pageName, String data) {
        Logger3.info(true, TAG, "openDevicePage ", pageName);
        PluginEventSender.sendEvent(activity, deviceId, pageName, data);
    }

    public static boolean isNfcProduct(String productId) {
        return TextUtils.equals(Constants.NFC_PRODUCT_ID, productId);
    }
}
