package cafebabe;

import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.BottomBounceFrameLayout;

/**
 * When a fling of the home list hits its bottom, the frame around it springs past the end by the
 * fling's remaining speed and back.
 */
public class BounceScrollListener extends RecyclerView.OnScrollListener {
    private final BottomBounceFrameLayout layout;

    public BounceScrollListener(BottomBounceFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.canScrollVertically(1) || layout.animating) {
            return;
        }
        OverScroller scroller = BottomBounceFrameLayout.obtainOverScroller(layout);
        if (scroller == null) {
            return;
        }
        float velocity = scroller.getCurrVelocity();
        if (velocity <= 0.0f) {
            return;
        }
        BottomBounceFrameLayout.BounceRunnable runnable = layout.bounceRunnable;
        // Moving past the bottom means moving up, against the positive y axis.
        runnable.scroller = new BounceModel(0.0f, -velocity);
        runnable.finished = false;
        layout.animating = true;
        layout.postOnAnimation(runnable);
    }
}
