package cafebabe;

import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.app.devicecontrol.activity.devices.MultipleDevicesH5BaseActivity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridge of the multi-device H5 page (the devices of one room): it loads the page, reports the
 * load state to the page's handler (9 loading, 8 loaded, -1 failed) and calls the page's script
 * callbacks with the device events the activity forwards. The page's script reaches it as the
 * bridge its base adds to the web view; the script's own calls into the app are not in the tree, so
 * it offers the script no methods.
 */
public class JsonSink extends BaseJsBridge implements DestroyableBridge {
    private final MultipleDevicesH5BaseActivity activity;

    private final Handler uiHandler;

    public JsonSink(MultipleDevicesH5BaseActivity activity, WebView webView, String url, Handler uiHandler) {
        super(activity, webView, url);
        this.activity = activity;
        this.uiHandler = uiHandler;
        webView.setWebViewClient(new LoadStateClient());
        uiHandler.sendEmptyMessage(9);
        webView.loadUrl(url);
    }

    /**
     * The stored devices of the page's room; all stored devices when the page got no room id.
     */
    public List<AiLifeDeviceEntity> getDeviceList() {
        List<AiLifeDeviceEntity> devices = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
        if (devices == null || activity.roomId == 0) {
            return devices;
        }
        List<AiLifeDeviceEntity> roomDevices = new ArrayList<>(devices.size());
        for (AiLifeDeviceEntity device : devices) {
            if (device != null && device.getRoomId() != null && device.getRoomId() == activity.roomId) {
                roomDevices.add(device);
            }
        }
        return roomDevices;
    }

    /**
     * The "javascript:" address that calls the page's function with a text argument.
     */
    public String buildCallback(String function, String data) {
        return "javascript:" + function + "('" + escapeForScript(data) + "')";
    }

    public String createMessage(String function, String data) {
        return buildCallback(function, data);
    }

    public void evaluate(String script) {
        loadJs(script);
    }

    public void send(String message) {
        loadJs(message);
    }

    private class LoadStateClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            uiHandler.sendEmptyMessage(8);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request != null && request.isForMainFrame()) {
                uiHandler.sendEmptyMessage(-1);
            }
        }
    }
}
