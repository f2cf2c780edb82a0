// Stand-in for AndroidX NestedScrollView (not served as a jar): the platform ScrollView (which takes
// part in nested scrolling) with the NestedScrollView scroll-change listener.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    /**
     * Starts a nested scroll along the given axes; the touch/non-touch type doesn't change how the
     * platform view does it.
     */
    public boolean startNestedScroll(int axes, int type) {
        return startNestedScroll(axes);
    }

    /**
     * Stops the nested scroll of the given touch/non-touch type; the platform view has one nested
     * scroll for both.
     */
    public void stopNestedScroll(int type) {
        stopNestedScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
