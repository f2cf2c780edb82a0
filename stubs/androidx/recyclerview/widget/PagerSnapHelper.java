// Stand-in for AndroidX PagerSnapHelper (not served as a jar): snaps one item (page) at a time to
// the centre; a fling goes to the next or previous page.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return centerDistance(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        View center = findSnapView(layoutManager);
        if (itemCount == 0 || center == null) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int position = layoutManager.getPosition(center) + Integer.signum(velocity);
        return Math.max(0, Math.min(itemCount - 1, position));
    }
}
