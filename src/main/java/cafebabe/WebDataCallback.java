package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Data the device sends over BLE while the portal page is open: each packet is an answer to a
 * request of the page and goes to the portal's proxy.
 */
public class WebDataCallback implements BaseCallback<String> {
    private final PortalManager portalManager;

    public WebDataCallback(PortalManager portalManager) {
        this.portalManager = portalManager;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, String data) {
        if (errorCode != 0 || TextUtils.isEmpty(data)) {
            AppLogger.warn(true, "kx2", "portal data error: ", errorCode);
            return;
        }
        portalManager.onDeviceData(data);
    }
}
