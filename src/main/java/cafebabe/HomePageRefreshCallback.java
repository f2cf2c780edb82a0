/*
 * Connects the home page fragment to the swipe-refresh layout. isEnabled decides whether a pull
 * may start. onRefreshStart fires the refresh event and ends the indicator at once. onScrollUp
 * redraws the visible views, sets retryCount to 150 and sends message 100 to the fragment's
 * handler. needToWait always returns true.
 */
package cafebabe;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public class HomePageRefreshCallback implements HwSwipeRefreshLayout.Callback {
    public final HomePageFragment fragment;

    public HomePageRefreshCallback(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isEnabled() {
        // Pull-to-refresh is allowed only with the app bar not scrolled, the device list idle (no
        // drag, no selection) and scroll offset 0.
        boolean isAtTop = this.fragment.appBarLayout.getScrollY() == 0;
        HomePageFragment homePageFragment = this.fragment;
        if (homePageFragment.appBarScrolled) {
            return false;
        }
        if (!homePageFragment.isDeviceListIdle()) {
            return false;
        }
        return isAtTop;
    }

    @Override
    public void onRefreshStart() {
        // When eventReceiver reports it cannot refresh, the indicator is just ended; otherwise any
        // open add-device or multi-home popup is shown again at its location before the refresh
        // event fires.
        if ((this.fragment.eventReceiver.canRefresh ? 1 : 0) != 0) {
            if (this.fragment.addDevicePopup != null && this.fragment.addDevicePopup.isShowing()) {
                this.fragment.showAddPopupAtLocation();
            }
            if (this.fragment.multiHomePopup != null && this.fragment.multiHomePopup.isShowing()) {
                this.fragment.showMultiHomePopupAtLocation();
            }
            if (this.fragment.eventReceiver != null) {
                this.fragment.eventReceiver.triggerRefreshEvent();
            }
            if (this.fragment.refreshLayout != null) {
                // The indicator is ended right after the event is triggered, without waiting for
                // the refresh work to finish.
                this.fragment.refreshLayout.notifyRefreshStatusEnd();
                return;
            }
            return;
        }
        if (this.fragment.refreshLayout != null) {
            this.fragment.refreshLayout.notifyRefreshStatusEnd();
        }
    }

    @Override
    public boolean needToWait() {
        return true;
    }

    @Override
    public void onScrollUp() {
        this.fragment.refreshVisibleViews();
        // retryCount is reset before the message is sent, so the handler starts from the full
        // count of 150.
        this.fragment.retryCount = 150;
        this.fragment.handler.sendEmptyMessage(100);
    }
}
