// Stand-in for AndroidX LinearSnapHelper (not served as a jar): snaps the item nearest the centre
// to the centre; a fling moves on by the items its speed covers.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearSnapHelper extends SnapHelper {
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
        boolean horizontal = layoutManager.canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        int size = horizontal ? layoutManager.getDecoratedMeasuredWidth(center)
            : layoutManager.getDecoratedMeasuredHeight(center);
        // a fling of one second at this speed, decelerating, covers about a third of velocity px
        int delta = size == 0 ? 0 : velocity / 3 / size;
        return Math.max(0, Math.min(itemCount - 1, layoutManager.getPosition(center) + delta));
    }
}
