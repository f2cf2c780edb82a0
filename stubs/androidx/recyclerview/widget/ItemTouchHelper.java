// Stand-in for AndroidX ItemTouchHelper (not served as a jar): lets the user drag items (after a long
// press or startDrag) and swipe them away, asking its Callback what may move and telling it the result.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    static final int DIRECTION_FLAG_COUNT = 8;
    static final int ACTION_MODE_DRAG_MASK = 0xff << (DIRECTION_FLAG_COUNT * ACTION_STATE_DRAG);
    static final int ACTION_MODE_SWIPE_MASK = 0xff << (DIRECTION_FLAG_COUNT * ACTION_STATE_SWIPE);

    final Callback mCallback;
    RecyclerView mRecyclerView;
    RecyclerView.ViewHolder mSelected;
    int mActionState = ACTION_STATE_IDLE;
    private float mInitialTouchX;
    private float mInitialTouchY;
    private float mDx;
    private float mDy;
    private int mSelectedStartX;
    private int mSelectedStartY;
    private int mSlop;
    private GestureDetector mGestureDetector;

    private final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mInitialTouchX = event.getX();
                mInitialTouchY = event.getY();
            } else if (action == MotionEvent.ACTION_MOVE && mSelected == null) {
                checkSwipe(event);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                select(null, ACTION_STATE_IDLE);
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            if (mSelected == null) {
                return;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Coordinates come from the event's first pointer. AndroidX tracks the pointer
                    // that started the gesture and handles a second pointer going up.
                    mDx = event.getX() - mInitialTouchX;
                    mDy = event.getY() - mInitialTouchY;
                    // The row moves only in the directions its callback allows for this action.
                    int flags = (mCallback.getAbsoluteMovementFlags(mRecyclerView, mSelected)
                        >> (DIRECTION_FLAG_COUNT * mActionState)) & 0xff;
                    if ((flags & LEFT) == 0) {
                        mDx = Math.max(0, mDx);
                    }
                    if ((flags & RIGHT) == 0) {
                        mDx = Math.min(0, mDx);
                    }
                    if ((flags & UP) == 0) {
                        mDy = Math.max(0, mDy);
                    }
                    if ((flags & DOWN) == 0) {
                        mDy = Math.min(0, mDy);
                    }
                    if (mActionState == ACTION_STATE_DRAG) {
                        moveIfNecessary(mSelected);
                    }
                    mRecyclerView.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    select(null, ACTION_STATE_IDLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept) {
                select(null, ACTION_STATE_IDLE);
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(mOnItemTouchListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(mOnItemTouchListener);
            mGestureDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child == null || !mCallback.isLongPressDragEnabled() || mSelected != null) {
                            return;
                        }
                        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                        if (hasFlag(holder, ACTION_MODE_DRAG_MASK)) {
                            mInitialTouchX = e.getX();
                            mInitialTouchY = e.getY();
                            mDx = 0;
                            mDy = 0;
                            select(holder, ACTION_STATE_DRAG);
                        }
                    }
                });
        }
    }

    private boolean hasFlag(RecyclerView.ViewHolder holder, int mask) {
        return (mCallback.getAbsoluteMovementFlags(mRecyclerView, holder) & mask) != 0;
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (hasFlag(viewHolder, ACTION_MODE_DRAG_MASK) && viewHolder.itemView.getParent() == mRecyclerView) {
            mDx = 0;
            mDy = 0;
            select(viewHolder, ACTION_STATE_DRAG);
        }
    }

    private void checkSwipe(MotionEvent event) {
        if (!mCallback.isItemViewSwipeEnabled() || mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        float dx = event.getX() - mInitialTouchX;
        float dy = event.getY() - mInitialTouchY;
        // AndroidX also refuses a swipe whose larger movement lies along the axis the
        // LayoutManager scrolls. This stub does not check that, so a vertical move in a vertical
        // list can start an UP or DOWN swipe.
        if (Math.abs(dx) < mSlop && Math.abs(dy) < mSlop) {
            return;
        }
        View child = mRecyclerView.findChildViewUnder(mInitialTouchX, mInitialTouchY);
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        int swipeFlags = (mCallback.getAbsoluteMovementFlags(mRecyclerView, holder) & ACTION_MODE_SWIPE_MASK)
            >> (DIRECTION_FLAG_COUNT * ACTION_STATE_SWIPE);
        int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? LEFT : RIGHT) : (dy < 0 ? UP : DOWN);
        if ((swipeFlags & direction) != 0) {
            mDx = dx;
            mDy = dy;
            select(holder, ACTION_STATE_SWIPE);
        }
    }

    void select(RecyclerView.ViewHolder selected, int actionState) {
        if (selected == mSelected && actionState == mActionState) {
            return;
        }
        RecyclerView.ViewHolder previous = mSelected;
        int previousState = mActionState;
        if (previous != null) {
            mSelected = null;
            // onSwiped follows clearView at once, with no animation. AndroidX first animates the
            // row back or off screen, and calls onSwiped only when that animation ends.
            if (previousState == ACTION_STATE_SWIPE) {
                int direction = swipeDirection(previous);
                mCallback.clearView(mRecyclerView, previous);
                if (direction != 0) {
                    mCallback.onSwiped(previous, direction);
                }
            } else {
                mCallback.clearView(mRecyclerView, previous);
            }
        }
        mSelected = selected;
        mActionState = selected == null ? ACTION_STATE_IDLE : actionState;
        if (selected != null) {
            mSelectedStartX = selected.itemView.getLeft();
            mSelectedStartY = selected.itemView.getTop();
        }
        if (mRecyclerView.getParent() != null) {
            mRecyclerView.getParent().requestDisallowInterceptTouchEvent(selected != null);
        }
        mCallback.onSelectedChanged(mSelected, mActionState);
        mRecyclerView.invalidate();
    }

    private int swipeDirection(RecyclerView.ViewHolder holder) {
        int swipeFlags = (mCallback.getAbsoluteMovementFlags(mRecyclerView, holder) & ACTION_MODE_SWIPE_MASK)
            >> (DIRECTION_FLAG_COUNT * ACTION_STATE_SWIPE);
        float threshold = mCallback.getSwipeThreshold(holder);
        // Only distance decides the swipe here. AndroidX also accepts a fling faster than the
        // callback's swipe escape velocity.
        if (Math.abs(mDx) >= Math.abs(mDy)) {
            int direction = mDx < 0 ? LEFT : RIGHT;
            return (swipeFlags & direction) != 0 && Math.abs(mDx) > mRecyclerView.getWidth() * threshold ? direction : 0;
        }
        int direction = mDy < 0 ? UP : DOWN;
        return (swipeFlags & direction) != 0 && Math.abs(mDy) > mRecyclerView.getHeight() * threshold ? direction : 0;
    }

    void moveIfNecessary(RecyclerView.ViewHolder selected) {
        View view = selected.itemView;
        float centerX = mSelectedStartX + mDx + view.getWidth() / 2f;
        float centerY = mSelectedStartY + mDy + view.getHeight() / 2f;
        // The drop target is the first other child that contains the dragged item's centre.
        // AndroidX picks among overlapping children by which edge the item has passed
        // (chooseDropTarget). It also scrolls the list while a dragged item nears an edge, which
        // this stub never does.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child == view || centerX < child.getLeft() || centerX > child.getRight() || centerY < child.getTop()
                || centerY > child.getBottom()) {
                continue;
            }
            RecyclerView.ViewHolder target = mRecyclerView.getChildViewHolder(child);
            if (!mCallback.canDropOver(mRecyclerView, selected, target)) {
                continue;
            }
            int fromPosition = selected.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION
                && mCallback.onMove(mRecyclerView, selected, target)) {
                mCallback.onMoved(mRecyclerView, selected, fromPosition, target, toPosition, child.getLeft(),
                    child.getTop());
            }
            return;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSelected != null) {
            float dX = mSelectedStartX + mDx - mSelected.itemView.getLeft();
            float dY = mSelectedStartY + mDy - mSelected.itemView.getTop();
            // Only the held item is drawn through the callback. AndroidX also calls onChildDraw,
            // with isCurrentlyActive false, for rows still animating back after release.
            if (mActionState == ACTION_STATE_DRAG || mActionState == ACTION_STATE_SWIPE) {
                mCallback.onChildDraw(c, parent, mSelected, dX, dY, mActionState, true);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSelected != null) {
            float dX = mSelectedStartX + mDx - mSelected.itemView.getLeft();
            float dY = mSelectedStartY + mDy - mSelected.itemView.getTop();
            mCallback.onChildDrawOver(c, parent, mSelected, dX, dY, mActionState, true);
        }
    }

    public abstract static class Callback {
        public static final int DEFAULT_DRAG_ANIMATION_DURATION = 200;
        public static final int DEFAULT_SWIPE_ANIMATION_DURATION = 250;

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags) | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            int relative = flags & (START | END | (START << 8) | (END << 8) | (START << 16) | (END << 16));
            if (relative == 0) {
                return flags;
            }
            boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
            int result = flags & ~relative;
            for (int shift = 0; shift <= 16; shift += 8) {
                int bits = relative >> shift;
                if ((bits & START) != 0) {
                    result |= (rtl ? RIGHT : LEFT) << shift;
                }
                if ((bits & END) != 0) {
                    result |= (rtl ? LEFT : RIGHT) << shift;
                }
            }
            return result;
        }

        final int getAbsoluteMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return convertToAbsoluteDirection(getMovementFlags(recyclerView, viewHolder),
                recyclerView.getLayoutDirection());
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
            RecyclerView.ViewHolder target) {
            return true;
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                DefaultUIUtil.INSTANCE.onSelected(viewHolder.itemView);
            }
        }

        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
            RecyclerView.ViewHolder target, int toPos, int x, int y) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // This stub scrolls to toPos only when it is the first or last attached child.
            // AndroidX passes a LinearLayoutManager the drop through prepareForDrop, which keeps
            // the target at its offset. For other layout managers it scrolls when the target
            // reaches a padded edge.
            if (layoutManager instanceof LinearLayoutManager && layoutManager.getChildCount() > 0
                && (toPos == layoutManager.getPosition(layoutManager.getChildAt(0))
                || toPos == layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)))) {
                recyclerView.scrollToPosition(toPos);
            }
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            DefaultUIUtil.INSTANCE.clearView(viewHolder.itemView);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
            DefaultUIUtil.INSTANCE.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
            DefaultUIUtil.INSTANCE.onDrawOver(c, recyclerView, viewHolder.itemView, dX, dY, actionState,
                isCurrentlyActive);
        }
    }

    /** Moves the held item with translation and lifts it above its neighbours while active. */
    static final class DefaultUIUtil implements ItemTouchUIUtil {
        static final DefaultUIUtil INSTANCE = new DefaultUIUtil();

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                float max = 0f;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        max = Math.max(max, child.getElevation());
                    }
                }
                view.setElevation(max + 1f);
            }
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        }

        @Override
        public void clearView(View view) {
            // Elevation goes back to 0, not to its value before the drag. AndroidX saves that
            // value in a view tag and restores it.
            view.setElevation(0f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }

        @Override
        public void onSelected(View view) {
        }
    }
}
