package cafebabe;

import com.huawei.smarthome.common.ui.view.BounceScrollView;
import com.huawei.smarthome.common.ui.view.CompatNestedScrollView;
import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;

/**
 * Upward bounce of the exchange code detail page: allowed only while the inner scroll view is at
 * its bottom, the counterpart of DownScrollListener.
 */
public class UpScrollListener implements BounceScrollView.UpScrollListener {
    private final ExchangeCodeDetailActivity activity;

    private final CompatNestedScrollView nestedScrollView;

    public UpScrollListener(ExchangeCodeDetailActivity activity, CompatNestedScrollView nestedScrollView) {
        this.activity = activity;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public boolean isUpScrollEnabled() {
        return nestedScrollView != null && !nestedScrollView.canScrollVertically(1);
    }
}
