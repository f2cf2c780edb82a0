package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The floating copy of a device card while it is dragged in the category list: lifting lays a
 * picture of the card over the page (the card itself is hidden), the drop moves the copy to the
 * card's slot and removes it there.
 */
public class DragViewAnimator {
    private static final String TAG = "DragViewAnimator";

    private static final long LIFT_DURATION = 150L;

    private static final long DROP_DURATION = 200L;

    private static final float PERCENT = 100f;

    public View copyView;

    public View sourceItem;

    public int startLeft;

    public int startTop;

    /**
     * The left screen position the dropped card is animated to, kept inside the list: a card may
     * not start further right than the given percent of the list's width.
     *
     * @param container the card list
     * @param left the wanted screen left
     * @param percent share of the list width (in percent) the left edge may reach
     * @return the screen left for the drop
     */
    public static int calculateLeft(View container, int left, int percent) {
        if (container == null) {
            return left;
        }
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        int maxLeft = location[0] + Math.round(container.getWidth() * percent / PERCENT);
        return Math.max(location[0], Math.min(left, maxLeft));
    }

    /**
     * Lifts the item: its copy is laid over the page and drawn at the given percent of its size.
     */
    public void startLiftAnimation(View item, View container, int percent, Animator.AnimatorListener listener) {
        reset();
        if (item == null) {
            return;
        }
        copyView = DragAnimUtils.createCopyView(item.getContext(), item, true);
        if (copyView == null) {
            AppLogger.warn(true, TAG, "startLiftAnimation no copy view");
            return;
        }
        sourceItem = item;
        int[] location = new int[2];
        item.getLocationOnScreen(location);
        startLeft = location[0];
        startTop = location[1];
        float scale = percent / PERCENT;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(copyView, "scaleX", 1f, scale),
            ObjectAnimator.ofFloat(copyView, "scaleY", 1f, scale));
        set.setDuration(LIFT_DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Moves the copy to the given screen position and back to full size, then tells the listener.
     */
    public void startDropAnimation(int left, int top, Animator.AnimatorListener listener) {
        if (copyView == null) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(copyView, "translationX", left - startLeft),
            ObjectAnimator.ofFloat(copyView, "translationY", top - startTop),
            ObjectAnimator.ofFloat(copyView, "scaleX", 1f),
            ObjectAnimator.ofFloat(copyView, "scaleY", 1f));
        set.setDuration(DROP_DURATION);
        set.setInterpolator(DragAnimUtils.MOVE_INTERPOLATOR);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Removes the copy and shows the card again.
     */
    public void reset() {
        DragAnimUtils.removeCopyView(copyView);
        copyView = null;
        if (sourceItem != null) {
            sourceItem.setVisibility(View.VISIBLE);
            sourceItem = null;
        }
    }
}
