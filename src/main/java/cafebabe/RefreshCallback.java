package cafebabe;

import com.huawei.smarthome.vmall.activity.PublicSurveyActivity;
import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

/**
 * Pull-to-refresh of the public survey page: allowed while the survey is shown and scrolled to its
 * top; a pull reloads the page (the page's message 13) and arms its refresh timeout (message 2,
 * after the 12 s the page also allows its first load), which ends the spinner if the page never
 * finishes. A finished page ends it first.
 */
public class RefreshCallback implements HwSwipeRefreshLayout.Callback {
    private static final int MSG_RELOAD = 13;
    private static final int MSG_REFRESH_TIMEOUT = 2;
    private static final long REFRESH_TIMEOUT_MILLIS = 12000L;

    public final PublicSurveyActivity activity;

    public RefreshCallback(PublicSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        return !activity.noNetworkShown && activity.webView != null && activity.webView.getScrollY() == 0;
    }

    @Override
    public void onRefreshStart() {
        PublicSurveyActivity.TimeoutHandler handler = activity.timeoutHandler;
        if (handler == null) {
            activity.refreshLayout.notifyRefreshStatusEnd();
            return;
        }
        handler.removeMessages(MSG_REFRESH_TIMEOUT);
        handler.sendEmptyMessage(MSG_RELOAD);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_TIMEOUT, REFRESH_TIMEOUT_MILLIS);
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public boolean needToWait() {
        return true;
    }
}
