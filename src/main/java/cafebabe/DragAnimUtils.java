package cafebabe;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.smarthome.hag.view.HagDragGridView;

/**
 * The floating copy of a dragged ability card: it is a picture of the card laid over the page at
 * the card's place and follows the finger by translation; at the end it moves to the card's new
 * (or old) place and is removed.
 */
public final class DragAnimUtils {
    /**
     * The curve of the copy's moves (the tree names none; a standard ease-out curve).
     */
    public static final TimeInterpolator MOVE_INTERPOLATOR = new PathInterpolator(0.2f, 0f, 0.2f, 1f);

    private static final long MOVE_DURATION = 133L;

    private DragAnimUtils() {
    }

    /**
     * Whether the event's screen point lies inside the view's on-screen rectangle.
     */
    public static boolean isTouchInView(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
            && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }

    /**
     * A picture of the item added over the page (the activity's decor view) at the item's place;
     * the item itself is hidden when asked. Null when the item can't be drawn.
     */
    public static View createCopyView(Context context, View item, boolean hideItem) {
        if (!(context instanceof Activity) || item == null || item.getWidth() <= 0 || item.getHeight() <= 0) {
            return null;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        if (!(decorView instanceof FrameLayout)) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        ImageView copy = new ImageView(context);
        copy.setImageBitmap(bitmap);
        int[] itemLocation = new int[2];
        item.getLocationOnScreen(itemLocation);
        int[] decorLocation = new int[2];
        decorView.getLocationOnScreen(decorLocation);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.getWidth(), item.getHeight());
        params.leftMargin = itemLocation[0] - decorLocation[0];
        params.topMargin = itemLocation[1] - decorLocation[1];
        ((FrameLayout) decorView).addView(copy, params);
        if (hideItem) {
            item.setVisibility(View.INVISIBLE);
        }
        return copy;
    }

    public static void removeCopyView(View copy) {
        if (copy == null) {
            return;
        }
        ViewParent parent = copy.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(copy);
        }
    }

    /**
     * The target view's on-screen position (the container is the grid that holds it).
     */
    public static int[] getMoveToValues(View container, View target) {
        if (container == null || target == null) {
            return null;
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        return location;
    }

    /**
     * Moves the grid's floating copy to the given on-screen position (its translation is counted
     * from the dragged item's place, where the copy was laid); null without a copy or a position.
     */
    public static ObjectAnimator createDragAnimator(HagDragGridView grid, int[] values) {
        if (grid == null || grid.copyDragItem == null || grid.dragItem == null || values == null) {
            return null;
        }
        int[] itemLocation = new int[2];
        grid.dragItem.getLocationOnScreen(itemLocation);
        PropertyValuesHolder moveX = PropertyValuesHolder.ofFloat("translationX", values[0] - itemLocation[0]);
        PropertyValuesHolder moveY = PropertyValuesHolder.ofFloat("translationY", values[1] - itemLocation[1]);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(grid.copyDragItem, moveX, moveY);
        animator.setDuration(MOVE_DURATION);
        animator.setInterpolator(MOVE_INTERPOLATOR);
        return animator;
    }
}
