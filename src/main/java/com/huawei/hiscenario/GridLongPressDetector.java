/*
 * Long-press listener for one grid item: it stores the item's description view in GridAdapter's
 * static weak reference, starts the click animation on the item view, then hides that description
 * if it is still alive.
 */
package com.huawei.hiscenario;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.adapter.GridAdapter;

import java.lang.ref.WeakReference;

public class GridLongPressDetector extends GestureDetector.SimpleOnGestureListener {
    public final GridAdapter.GridItemHolder holder;

    public GridLongPressDetector(GridAdapter adapter, GridAdapter.GridItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // The static field is shared by every item, so each long press replaces the reference left
        // by the previous one.
        GridAdapter.textView = new WeakReference<>(GridAdapter.GridItemHolder.getDescText(holder));
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.hiscenario_device_click_start));
        WeakReference<HwTextView> textView = GridAdapter.textView;
        if (textView != null) {
            // get() returns null once the view has been collected, in which case nothing is
            // hidden.
            HwTextView descView = textView.get();
            if (descView != null) {
                descView.setVisibility(View.GONE);
            }
        }
        super.onLongPress(event);
    }
}
