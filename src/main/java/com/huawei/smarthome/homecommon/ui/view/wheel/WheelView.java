package com.huawei.smarthome.homecommon.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import cafebabe.ItemListProvider;
import cafebabe.OnWheelChangedListener;

import java.util.List;

/**
 * The vertical wheel under the older names that the device time dialog calls: a cyclic wheel with
 * an item adapter, item and value text sizes, and a public list of change listeners.
 */
public class WheelView extends VerticalWheelView {
    public List<OnWheelChangedListener> changingListeners = changedListeners;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCyclic(boolean isCyclic) {
        setCircularScroll(isCyclic);
    }

    public void setAdapter(ItemListProvider adapter) {
        setWheelAdapter(adapter);
    }

    public void setItemTextSize(int textSize) {
        setNormalItemsTextSize(textSize);
    }

    public void setValueTextSize(int textSize) {
        setSelectedItemTextSize(textSize);
    }
}
