package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.smarthome.homepage.homepagelist.category.DeviceTouchSortHelper;

/**
 * End of the drop animation of a dragged device card: the floating copy is removed, the card is
 * shown in its new slot and the drag state of the helper is cleared.
 */
public class DragDropAnimationListener extends AnimatorListenerAdapter {
    public final DeviceTouchSortHelper helper;

    public DragDropAnimationListener(DeviceTouchSortHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.restoreAnimator.reset();
        helper.selectedHolder = null;
        helper.dragging = false;
        if (helper.orderChanged && helper.adapter != null) {
            helper.adapter.notifyDataSetChanged();
        }
    }
}
