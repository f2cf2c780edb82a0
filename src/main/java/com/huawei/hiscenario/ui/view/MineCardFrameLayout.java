/*
 * Sends touches that land on the add-scene tips item of an inner card list straight to the
 * OverScrollLayout child. All other touches go through normal FrameLayout dispatch. When cardEmpty
 * is set, the lookup is skipped entirely.
 */
package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;

/**
 * Frame layout that hands touches on the add-scene tips item to the inner OverScrollLayout
 * while the card list is not empty.
 */
public class MineCardFrameLayout extends FrameLayout {
    public boolean cardEmpty;

    public MineCardFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MineCardFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineCardFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no cards, the default dispatch handles every event.
        if (cardEmpty) {
            return super.dispatchTouchEvent(ev);
        }
        OverScrollLayout overScrollLayout = null;
        // Takes the first direct child that is an OverScrollLayout. If there is none, the event
        // falls back to normal dispatch.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof OverScrollLayout) {
                overScrollLayout = (OverScrollLayout) FindBugs.cast(child);
                break;
            }
        }
        if (overScrollLayout == null) {
            return super.dispatchTouchEvent(ev);
        }
        // Assumes the OverScrollLayout's first child is a CardRecyclerView and asks it which item
        // lies under the event's x and y as given.
        View topVisibleView = ((CardRecyclerView) FindBugs.cast(overScrollLayout.getChildAt(0)))
            .findChildViewUnder(ev.getX(), ev.getY());
        // A hit on the tips item is the only case that bypasses this layout's own dispatch. In
        // that case the OverScrollLayout's result is returned as the result here.
        if (topVisibleView != null && topVisibleView.getId() == R.id.rl_recommend_add_scene_tips_view) {
            return overScrollLayout.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setCardEmpty(boolean empty) {
        cardEmpty = empty;
    }
}
