package cafebabe;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.huawei.smarthome.local.faq.ui.FaqDetailActivity;

/**
 * Shows the loading progress of a FAQ article in the detail page's progress bar, which is hidden
 * once the article is loaded.
 */
public class FaqWebChromeClient extends WebChromeClient {
    public final FaqDetailActivity activity;

    public FaqWebChromeClient(FaqDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        showProgress(activity.progressBar, newProgress);
    }

    /**
     * Shows a page's loading progress in its progress bar, hidden once the page is loaded.
     */
    public static void showProgress(ProgressBar progressBar, int newProgress) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
