package com.huawei.hiscenario.ui.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes raw touches through a gesture detector and reports tap, long press and show-press as the
 * ViewHolder under the finger.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    // 手势检查器
    public GestureDetectorCompat gestureDetector;

    public RecyclerView mRecyclerView;

    /**
     * Instantiates a new On recycler item click listener.
     *
     * @param recyclerView the recycler view
     */
    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(mRecyclerView.getContext(), new GestureListener());

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never steals the stream, so children and scrolling still get the events;
        // the detector only observes them.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    /**
     * On request disallow intercept touch event.
     *
     * @param disallowIntercept the disallow intercept
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 点击条目
     *
     * @param vh ViewHolder
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * On item long press.
     *
     * @param vh the vh
     */
    public abstract void onItemLongPress(RecyclerView.ViewHolder vh);

    /**
     * On item showPress.
     *
     * @param vh the vh
     */
    public abstract void onItemShowPress(RecyclerView.ViewHolder vh);

    /**
     * The type Gesture listener.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A touch over empty space between items matches no child, and then no callback fires.
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                onItemClick(holder);
            }
            // Returning true consumes the tap for the detector; it does not stop the item's own
            // click handling.
            return true;
        }

        /**
         * On long press.
         *
         * @param e the e
         */
        @Override
        public void onLongPress(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                onItemLongPress(holder);
            }
        }

        @Override
        public void onShowPress(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                onItemShowPress(holder);
            }
        }

    }
}
