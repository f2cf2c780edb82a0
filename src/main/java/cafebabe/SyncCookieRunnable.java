package cafebabe;

import android.webkit.CookieManager;

import com.huawei.smarthome.activity.VmallDetailActivity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;

/**
 * Posted by the mall page's web view client to the UI thread after the mall sign-in finished:
 * writes the web view's cookies to storage and passes the mall sign-in cookies on to the native
 * mall process.
 */
public class SyncCookieRunnable implements Runnable {
    private static final String TAG = "SyncCookieRunnable";

    private final VmallDetailActivity.VmallWebViewClient client;

    public SyncCookieRunnable(VmallDetailActivity.VmallWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        Logger.logInfo(false, TAG, "syncWebViewCookie");
        CookieManager.getInstance().flush();
        // The sign-in cookies are kept under the mall's own site.
        JumpVmallDetailUtil.getInstance().syncCookieToVmallNative(CloudUrlConfig.Urls.getPayBase(), 0);
    }
}
