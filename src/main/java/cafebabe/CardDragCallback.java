package cafebabe;

import android.view.VelocityTracker;

import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * What the classify view asks of a card adapter while a card is dragged inside it: whether and
 * how a move may happen, and the dragged position it keeps.
 */
public interface CardDragCallback {
    /**
     * Tells the state of a move over the target (1 when the cards are to swap places).
     */
    int getMoveState(DragMoveInfo info, float startX, float startY, VelocityTracker velocityTracker);

    boolean onMove(int fromPosition, int toPosition);

    void onItemMoved(int fromPosition, int toPosition);

    boolean canSwap(int fromPosition, int toPosition);

    void setItemDragging(int position, boolean isDragging);

    void onDragStarted(SafeLayoutRecyclerView recyclerView, int position);

    /**
     * The position being dragged, or -1.
     */
    int getDragPosition();

    void setDragPosition(int position, boolean isNotify);

    void resetItemView(SafeLayoutRecyclerView recyclerView, int position, boolean isDragging);
}
