/*
 * Records each touch down on the classify view, then resolves taps and long presses against the
 * group dialog page now on show, which the classify view's SubDialogController holds. A tap passes
 * the card under the finger to that page's SimpleSubAdapter as a click. A long press writes the
 * picked card, its start corner and the finger's offset into the classify view's drag fields. It
 * then shows the popup and starts the drag with the page's drag callback.
 */
package cafebabe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * Gestures on the cards of the group dialog (region 2): a tap opens the card, a long press shows
 * the card's action menu and picks the card up for dragging.
 */
public class SubGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final String TAG = "SubGestureListener";

    private static final int SUB_REGION = 2;

    private final ClassifyView classifyView;

    public SubGestureListener(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        classifyView.touchDownX = event.getX();
        classifyView.touchDownY = event.getY();
        classifyView.activePointerId = event.getPointerId(0);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        SafeLayoutRecyclerView recyclerView = classifyView.subDialogController.subRecyclerView;
        View child = recyclerView == null ? null : classifyView.findChildUnder(recyclerView, event);
        // The child is null when no page is shown or the touch falls between cards; the adapter
        // check guards the cast below.
        if (child == null || !(recyclerView.getAdapter() instanceof PrimitiveSimpleAdapter.SimpleSubAdapter)) {
            return false;
        }
        ((PrimitiveSimpleAdapter.SimpleSubAdapter) recyclerView.getAdapter())
                .onItemClick(recyclerView, recyclerView.getChildAdapterPosition(child), child);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        SubDialogController controller = classifyView.subDialogController;
        SafeLayoutRecyclerView recyclerView = controller.subRecyclerView;
        View child = recyclerView == null ? null : classifyView.findChildUnder(recyclerView, event);
        // Without a drag callback (the page's adapter is not a CardDragCallback), no menu shows
        // and no drag starts.
        if (child == null || controller.subMergeHandler == null) {
            AppLogger.warn(true, TAG, "onLongPress no card or no drag callback");
            return;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        // A card that its adapter refuses to drag gets no menu either.
        if (recyclerView.getAdapter() instanceof PrimitiveSimpleAdapter.SimpleSubAdapter
                && !((PrimitiveSimpleAdapter.SimpleSubAdapter) recyclerView.getAdapter()).isDragEnabled(position, child)) {
            return;
        }
        controller.subSelectedPosition = position;
        classifyView.selectedView = child;
        classifyView.selectedPosition = position;
        classifyView.startX = child.getLeft();
        classifyView.startY = child.getTop();
        // The offset keeps the grabbed point under the finger: a press at x 130 on a card whose
        // left edge is at 100 gives touchOffsetX 30.
        classifyView.touchOffsetX = event.getX() - child.getLeft();
        classifyView.touchOffsetY = event.getY() - child.getTop();
        // An existing tracker is reused; only a missing one is obtained.
        if (classifyView.velocityTracker == null) {
            classifyView.velocityTracker = VelocityTracker.obtain();
        }
        classifyView.showPopupWindow(event, false);
        // The drag takes its region when it starts; the region stays 0 until the pick-up
        // animation ends, so that moves during it are ignored.
        classifyView.region = SUB_REGION;
        classifyView.startDragWithAnimation(recyclerView, event.getX(), event.getY(),
                controller.getSubRecyclerViewLocation(), controller.subMergeHandler);
        classifyView.region = 0;
    }
}
