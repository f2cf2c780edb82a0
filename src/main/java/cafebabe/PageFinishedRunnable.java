package cafebabe;

import android.webkit.WebView;

import com.huawei.smarthome.activity.VmallDetailActivity;

/**
 * Runs a moment after a store page finished loading: password saving is switched off again on the
 * page's WebView, since a page load does not keep that setting.
 */
public class PageFinishedRunnable implements Runnable {
    public final VmallDetailActivity.VmallWebViewClient client;

    public final WebView view;

    public PageFinishedRunnable(VmallDetailActivity.VmallWebViewClient client, WebView view) {
        this.client = client;
        this.view = view;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void run() {
        if (view != null) {
            view.getSettings().setSavePassword(false);
        }
    }
}
