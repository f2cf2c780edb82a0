package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.message.view.OperateSwipeRecyclerView;

/**
 * A list whose rows slide sideways to show their delete label, with a gap between the row content
 * and the label: an open row slides by the label width plus that gap.
 */
public class SwipeRecyclerView extends OperateSwipeRecyclerView {
    /**
     * Gap in px between the slid row content and the delete label
     */
    public int contentSpace;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentSpace(int contentSpace) {
        this.contentSpace = contentSpace;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercepted = super.onInterceptTouchEvent(event);
        // A press picks the row under the finger and reads its label width; the gap is added to it.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && swipeTextView != null) {
            swipeTextViewWidth += contentSpace;
        }
        return isIntercepted;
    }
}
