/*
 * Receives calls from a device control page's JavaScript through a single call(name, data) method
 * and forwards each known name to the matching listener method. Most names pass the data
 * unchanged. showLoading and showTitle turn it into a boolean, refresh adds the device's feed id,
 * and alert gives the listener a reply that goes back to the page through the bridge's alertResult
 * handler.
 */
package sdk.internal.core.device;

import android.webkit.JavascriptInterface;

import com.jd.smartcloudmobilesdk.devicecontrol.DeviceControlManager;
import com.jd.smartcloudmobilesdk.devicecontrol.WebViewJavascriptBridge;

/**
 * The native side of a device control page: the page's calls, by name, to the control listener.
 */
public class H5Page {
    public DeviceDataManager2 dataManager;

    public DeviceControlManager.OnDeviceControlListener listener;

    public WebViewJavascriptBridge bridge;

    /**
     * One call from the page; unknown names are ignored.
     */
    @JavascriptInterface
    public void call(String name, String data) {
        // Calls made before a listener is set are dropped. A null name would make the string
        // switch throw a NullPointerException.
        if (listener == null || name == null) {
            return;
        }
        switch (name) {
            case "config":
                listener.config(data);
                break;
            case "toast":
                listener.toast(data);
                break;
            case "notice":
                listener.notice(data);
                break;
            case "openUrl":
                listener.openUrl(data);
                break;
            case "jumpNativePage":
                listener.jumpNativePage(data);
                break;
            case "setNavigationBarTitle":
                listener.setNavigationBarTitle(data);
                break;
            case "setNavigationBarRightItem":
                listener.setNavigationBarRightItem(data);
                break;
            case "configActionBar":
                listener.configActionBar(data);
                break;
            case "showLoading":
                // parseBoolean is true only for "true" in any letter case, so null or any other
                // text gives false.
                listener.showLoading(Boolean.parseBoolean(data));
                break;
            case "showTitle":
                listener.showTitle(Boolean.parseBoolean(data));
                break;
            case "pageError":
                listener.onPageError();
                break;
            case "refresh":
                // Without a data manager, the feed id sent is an empty string.
                listener.onRefresh(dataManager == null ? "" : dataManager.feedId, data);
                break;
            case "addSubDevice":
                listener.addSubDevice();
                break;
            case "finish":
                listener.finish();
                break;
            case "alert":
                // The reply is dropped if no bridge is set by the time the listener answers.
                // String.valueOf turns a null reply into "null".
                listener.alert(data, response -> {
                    if (bridge != null) {
                        bridge.callHandler("alertResult", String.valueOf(response));
                    }
                });
                break;
            default:
                break;
        }
    }
}
