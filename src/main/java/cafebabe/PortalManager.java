package cafebabe;

import android.content.Context;
import android.webkit.WebView;

import com.huawei.smarthome.deviceadd.ui.activity.PortalNetworkActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * The portal (web sign-in) of a device's network, done on the phone: the page's WebView goes
 * through the local {@link ProxyServer}; each request goes to the device over BLE, and the
 * device's answers (handed in by the page's data callback) go back to the WebView through
 * {@link ProxyTask}. Resource files are fetched by {@link #okHttpProxy} on the phone itself.
 */
public class PortalManager {
    private static final String TAG = "kx2";

    public WeakReference<PortalNetworkActivity> activityRef;

    public Context context;

    public WebView webView;

    public boolean isInitialized;

    /**
     * The host the WebView reaches the local proxy server by.
     */
    public String localHost;

    public int proxyPort;

    public ProxyServer proxyServer;

    public ProxyTask proxyTask;

    public BluetoothSender dataSender;

    public Future<?> senderFuture;

    public Future<?> probeFuture;

    public ProbeManager probeManager;

    public final OkHttpProxy okHttpProxy = new OkHttpProxy();

    public PortalManager(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * The proxy server listens: the WebView's requests go to it from now on.
     */
    public void onServerStarted(int port) {
        AppLogger.info(true, TAG, "proxy server started, port: ", port);
        proxyPort = port;
        ProxyConfig.apply(localHost, port);
    }

    public void onServerStopped() {
        AppLogger.warn(true, TAG, "proxy server stopped");
        proxyPort = 0;
        ProxyConfig.clear();
    }

    /**
     * One packet of an answer the device sent back.
     */
    public void onDeviceData(String data) {
        ProxyTask task = proxyTask;
        if (task != null) {
            task.offer(data);
        }
    }

    /**
     * Stops the proxy, the BLE sender and the probe.
     */
    public void stopPortal() {
        AppLogger.info(true, TAG, "stop portal");
        if (proxyServer != null) {
            proxyServer.stop();
            proxyServer = null;
        }
        if (proxyTask != null) {
            proxyTask.stop();
            proxyTask = null;
        }
        if (dataSender != null) {
            dataSender.isStarted = false;
            dataSender = null;
        }
        cancel(senderFuture);
        senderFuture = null;
        cancel(probeFuture);
        probeFuture = null;
        if (probeManager != null) {
            probeManager.isFinished = true;
            probeManager = null;
        }
        ProxyConfig.clear();
    }

    /**
     * Stops everything and lets go of the page and the data callbacks it registered.
     */
    public void release() {
        stopPortal();
        BleRegisterManager.getInstance().callbackRegistry.callbacks
            .removeIf(callback -> callback instanceof WebDataCallback);
        webView = null;
        activityRef = null;
    }

    private static void cancel(Future<?> future) {
        if (future != null) {
            future.cancel(true);
        }
    }
}
