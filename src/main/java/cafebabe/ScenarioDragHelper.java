package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * The floating copy of a scene shortcut while it is dragged: it is laid over the page at the
 * shortcut's place, follows the finger, and is animated back into the grid when released.
 */
public class ScenarioDragHelper {
    private static final long BACK_DURATION = 200L;

    public View copyView;

    public int startLeft;

    public int startTop;

    /**
     * Lays a copy of the item over the page; the clip rectangle receives the item's visible
     * screen area.
     *
     * @param item the dragged item
     * @param container the view whose visible area clips the item, or null for the item itself
     * @param actionState the touch-helper state the drag starts from
     * @param clipRect receives the visible rectangle
     */
    public void startDrag(View item, View container, int actionState, Rect clipRect) {
        reset();
        if (item == null) {
            return;
        }
        if (clipRect != null) {
            (container == null ? item : container).getGlobalVisibleRect(clipRect);
        }
        copyView = DragAnimUtils.createCopyView(item.getContext(), item, false);
        int[] location = new int[2];
        item.getLocationOnScreen(location);
        startLeft = location[0];
        startTop = location[1];
    }

    /**
     * Moves the copy so its top-left corner is at the given screen position.
     */
    public void updatePosition(int left, int top) {
        if (copyView == null) {
            return;
        }
        copyView.setTranslationX(left - startLeft);
        copyView.setTranslationY(top - startTop);
    }

    /**
     * Animates the copy to the given screen position; the listener is told at the end.
     */
    public void animateBack(int left, int top, Animator.AnimatorListener listener) {
        if (copyView == null) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(copyView, "translationX", left - startLeft),
            ObjectAnimator.ofFloat(copyView, "translationY", top - startTop));
        set.setDuration(BACK_DURATION);
        set.setInterpolator(DragAnimUtils.MOVE_INTERPOLATOR);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Removes the copy from the page.
     */
    public void reset() {
        DragAnimUtils.removeCopyView(copyView);
        copyView = null;
    }
}
