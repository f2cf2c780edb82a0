/*
 * Adapts a PlayWheelAdapter to the common vertical wheel: setWheelAdapter wraps it in an
 * ItemListProvider whose item texts and count come from the adapter and whose selected position is
 * the wheel's current scroll item. After the adapter's range changes, updateWheelView must be
 * called so the items are laid out again.
 */
package com.huawei.smarthome.content.speaker.utils.timer;

import android.content.Context;
import android.util.AttributeSet;

import cafebabe.ItemListProvider;

import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

/**
 * The speaker pages' wheel: the common vertical wheel fed by a PlayWheelAdapter; its change
 * listeners are PlayOnVerticalWheelChangedListeners.
 */
public class PlayVerticalWheelView extends VerticalWheelView {
    public PlayVerticalWheelView(Context context) {
        super(context);
    }

    public PlayVerticalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayVerticalWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter is read on each call rather than copied, so later changes to its items show
     * after updateWheelView.
     */
    public void setWheelAdapter(final PlayWheelAdapter adapter) {
        setWheelAdapter(new ItemListProvider() {
            @Override
            public String getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            @Override
            public int getSelectedPosition() {
                // The selection follows the wheel's scroll position, not the adapter.
                return getCurrScrollItem();
            }
        });
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Lays the items out again, after the adapter's range changed.
     */
    public void updateWheelView() {
        clearLayouts();
        invalidate();
    }
}
