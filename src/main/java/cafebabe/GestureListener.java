package cafebabe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.huawei.smarthome.homepage.widget.SmartNestedScrollView;

/**
 * Drags on the home page's scroll view: pulling down at the top opens the large title bar, pushing
 * up closes it. The view's checkScrollEdge stops a fling at the top only while the bar is large.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final SmartNestedScrollView scrollView;

    public GestureListener(SmartNestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (distanceY > 0) {
            scrollView.mIsBarLayoutBig = false;
        } else if (distanceY < 0 && !scrollView.canScrollVertically(-1)) {
            scrollView.mIsBarLayoutBig = true;
        }
        return false;
    }
}
