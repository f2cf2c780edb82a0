package cafebabe;

import com.huawei.smarthome.common.ui.view.BounceScrollView;
import com.huawei.smarthome.common.ui.view.CompatNestedScrollView;
import com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity;

/**
 * Downward bounce of the exchange code detail page: allowed only while the inner scroll view is at
 * its top, as the other bounce pages decide it.
 */
public class DownScrollListener implements BounceScrollView.DownScrollListener {
    private final ExchangeCodeDetailActivity activity;

    private final CompatNestedScrollView nestedScrollView;

    public DownScrollListener(ExchangeCodeDetailActivity activity, CompatNestedScrollView nestedScrollView) {
        this.activity = activity;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public boolean isDownScrollEnabled() {
        return nestedScrollView != null && !nestedScrollView.canScrollVertically(-1);
    }
}
