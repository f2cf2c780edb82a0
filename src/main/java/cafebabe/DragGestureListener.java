/*
 * Turns gestures on the ClassifyView's main grid into that view's shared fields and actions.
 * onDown stores the touch point and pointer id. A tap marks the card as pressed and opens it
 * through the BaseMainAdapter. A long press also marks the card as selected, records its corner
 * and the finger offset, shows the popup menu, and then starts the animated drag.
 */
package cafebabe;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.adapter.BaseMainAdapter;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * Gestures on the cards of the main grid (region 1): a tap opens the card, a long press shows the
 * card's action menu and picks the card up for dragging. The card is kept as the pressed one, from
 * which the group dialog opens.
 */
public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final String TAG = "DragGestureListener";

    private static final int MAIN_REGION = 1;

    private final ClassifyView classifyView;

    public DragGestureListener(ClassifyView classifyView, Context context) {
        this.classifyView = classifyView;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        classifyView.touchDownX = event.getX();
        classifyView.touchDownY = event.getY();
        // onDown comes from the first finger's down event, so index 0 is that finger.
        classifyView.activePointerId = event.getPointerId(0);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        SafeLayoutRecyclerView recyclerView = classifyView.mainRecyclerView;
        View child = recyclerView == null ? null : classifyView.findChildUnder(recyclerView, event);
        if (child == null || !(recyclerView.getAdapter() instanceof BaseMainAdapter)) {
            return false;
        }
        // This can be RecyclerView.NO_POSITION (-1) for a child whose adapter position is not
        // known; the value is stored and passed on as it is.
        int position = recyclerView.getChildAdapterPosition(child);
        classifyView.pressedView = child;
        classifyView.pressedPosition = position;
        ((BaseMainAdapter) recyclerView.getAdapter()).onItemClick(recyclerView, position, child);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        SafeLayoutRecyclerView recyclerView = classifyView.mainRecyclerView;
        View child = recyclerView == null ? null : classifyView.findChildUnder(recyclerView, event);
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        // When there is no recycler view the child is null, so this one check covers a missing
        // list, no card under the finger, and an adapter that can't take drags.
        if (child == null || !(adapter instanceof CardDragCallback)) {
            AppLogger.warn(true, TAG, "onLongPress no card or no drag callback");
            return;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        // Only a BaseMainAdapter is asked whether this card may move; any other CardDragCallback
        // adapter lets every card be dragged.
        if (adapter instanceof BaseMainAdapter && !((BaseMainAdapter) adapter).isDragEnabled(position, child)) {
            return;
        }
        classifyView.pressedView = child;
        classifyView.pressedPosition = position;
        classifyView.selectedView = child;
        classifyView.selectedPosition = position;
        classifyView.startX = child.getLeft();
        classifyView.startY = child.getTop();
        // This is the finger's offset inside the card: a press at x 150 on a card whose left edge
        // is at 100 gives 50.
        classifyView.touchOffsetX = event.getX() - child.getLeft();
        classifyView.touchOffsetY = event.getY() - child.getTop();
        // A tracker is obtained only when none is held, so later long presses reuse the same one.
        if (classifyView.velocityTracker == null) {
            classifyView.velocityTracker = VelocityTracker.obtain();
        }
        classifyView.showPopupWindow(event, true);
        // As in the group dialog, the region stays 0 until the pick-up animation ends.
        classifyView.region = MAIN_REGION;
        classifyView.startDragWithAnimation(recyclerView, event.getX(), event.getY(),
                classifyView.mainLocation, (CardDragCallback) adapter);
        classifyView.region = 0;
    }
}
