package cafebabe;

import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;

/**
 * Pull-to-refresh of the store home page: a pull at the top of the page loads the page again
 * (pendingLoad); the page's handler ends the refresh animation (message 1) once the data is in.
 */
public class HomeRefreshCallback implements HwSwipeRefreshLayout.Callback {
    private final HomeFragment fragment;

    public HomeRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled() {
        return fragment.scrollView != null && fragment.scrollView.getScrollY() == 0;
    }

    @Override
    public void onRefreshStart() {
        fragment.pendingLoad = true;
        fragment.requestData();
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public boolean needToWait() {
        return true;
    }
}
