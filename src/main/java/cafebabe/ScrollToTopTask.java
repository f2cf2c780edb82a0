/*
 * Runnable that, when run, smooth-scrolls the given ScrollTopEnableScrollView to coordinates (0,
 * 0), its top-left corner.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.ScrollTopEnableScrollView;

/**
 * 将滚动视图平滑滚动到顶部
 */
public class ScrollToTopTask implements Runnable {
    public final ScrollTopEnableScrollView scrollView;

    public ScrollToTopTask(ScrollTopEnableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, 0);
    }
}
