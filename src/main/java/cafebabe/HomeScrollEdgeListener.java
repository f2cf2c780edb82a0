package cafebabe;

import androidx.core.widget.NestedScrollView;

import com.huawei.smarthome.homepage.widget.SmartNestedScrollView;

/**
 * Records the last scroll step of the home page's scroll view, then lets it check whether a
 * fling has reached the top or bottom edge.
 */
public class HomeScrollEdgeListener implements NestedScrollView.OnScrollChangeListener {
    public final SmartNestedScrollView scrollView;

    public HomeScrollEdgeListener(SmartNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollView.mLastScrollY = oldScrollY;
        scrollView.mCurrentScrollY = scrollY;
        scrollView.checkScrollEdge();
    }
}
