package com.huawei.smarthome.laboratory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.common.ui.view.ViewPagerIndicator;

/**
 * 家庭关怀详情页的轮播指示器: the pager indicator of the family-care details page, which also tells
 * its fling callback when a drag on the indicator ends, with the page the pager is on then.
 */
public class FamilyCareViewPagerIndicator extends ViewPagerIndicator {
    public FlingCallback flingCallback;

    public FamilyCareViewPagerIndicator(@NonNull Context context) {
        super(context);
    }

    public FamilyCareViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingCallback(FlingCallback callback) {
        flingCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wasDragging = dragging;
        boolean isHandled = super.onTouchEvent(event);
        int action = event == null ? MotionEvent.ACTION_CANCEL : event.getActionMasked();
        if (wasDragging && action == MotionEvent.ACTION_UP && flingCallback != null && viewPager != null) {
            flingCallback.onFling(viewPager.getCurrentItem());
        }
        return isHandled;
    }

    /**
     * Told when a drag on the indicator ends.
     */
    public interface FlingCallback {
        /**
         * @param position the pager's current page
         */
        void onFling(int position);
    }
}
