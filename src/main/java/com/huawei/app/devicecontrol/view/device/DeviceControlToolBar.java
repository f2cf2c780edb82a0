/*
 * Lays out buttons in one centred horizontal row, each taking an equal weighted share of the
 * width, with a 4 dp left margin before every button after the bar's first child. Each factory
 * builds its button and is given a callback that forwards clicks, with the factory's position in
 * the list, to whatever bar listener is set at the moment of the click. Buttons are later found by
 * the user id they carry, so their titles and values can be updated by id.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cafebabe.DeviceLayoutUtils;

import java.util.List;

public class DeviceControlToolBar extends LinearLayout {
    public OnItemClickListener2 itemClickListener;

    public interface OnItemClickListener2 {
        /**
         * OnItemClickListener2
         *
         * @param button button
         * @param index  index
         * @param data   data
         */
        void onItemClick(DeviceControlButton button, int index, Object data);
    }

    public interface ButtonFactory {
        /**
         * ButtonFactory
         *
         * @param context context
         * @param listener listener
         * @param index index
         * @return DeviceControlButton
         */
        DeviceControlButton createButton(Context context, OnItemClickListener2 listener, int index);
    }

    /**
     * A simple factory whose button shows iconRes and title and carries userId, so findItemById
     * can locate it. Its clicks are reported with null data.
     */
    public static class ButtonConfig implements ButtonFactory {
        public String title;
        public int iconRes;
        public int userId;

        @Override
        public DeviceControlButton createButton(Context context, final OnItemClickListener2 listener,
                final int index) {
            final DeviceControlButton button = new DeviceControlButton(context);
            button.setType(DeviceControlButton.Type.NORMAL);
            button.setIcon(iconRes);
            button.setTitle(title);
            button.setUserId(userId);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener passed in, clicks on this button do nothing.
                    if (listener != null) {
                        Object object = null;
                        listener.onItemClick(button, index, object);
                    }
                }
            });
            return button;
        }
    }

    public DeviceControlToolBar(Context context) {
        this(context, null);
    }

    public DeviceControlToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceControlToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void addItems(List<ButtonFactory> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // The weight sum counts null items too, so the visible buttons may not fill the bar.
        setWeightSum(items.size());
        for (ButtonFactory item : items) {
            if (item == null) {
                continue;
            }
            // indexOf returns the first equal element, so a factory listed twice gets the first
            // index both times.
            // The bar's listener is read at click time, so pages that set it after adding the
            // items still get their clicks.
            RelativeLayout button = item.createButton(getContext(), (clicked, index, data) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(clicked, index, data);
                }
            }, items.indexOf(item));
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            // A new button has no layout params yet; it gets the bar's own.
            LayoutParams params = layoutParams instanceof LayoutParams
                ? (LayoutParams) layoutParams : new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            // A width of 0 with weight 1 lets the weights alone split the bar's width.
            params.weight = 1;
            params.width = 0;
            if (getChildCount() > 0) {
                // The margin depends on children already in the bar, so when addItems is called a
                // second time, its first button gets the margin too.
                params.leftMargin = DeviceLayoutUtils.dpToPxWithContext(getContext(), 4);
            }
            addView(button, params);
            // This centres the button's own content within its weighted slot.
            button.setGravity(Gravity.CENTER);
            button.requestLayout();
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * Scans the children in order and returns the first DeviceControlButton with a matching user
     * id. Other child types are skipped, and no match returns null, so duplicate ids always
     * resolve to the earliest button.
     */
    public final DeviceControlButton findItemById(int id) {
        int count = getChildCount();
        if (count <= 0) {
            return null;
        }
        for (int index = 0; index < count; index++) {
            View view = getChildAt(index);
            if (!(view instanceof DeviceControlButton)) {
                continue;
            }
            DeviceControlButton button = (DeviceControlButton) view;
            if (button.getUserId() == id) {
                return button;
            }
        }
        return null;
    }

    /**
     * Does nothing when no button carries the id.
     */
    public void setItemName(int id, String name) {
        DeviceControlButton itemButton = findItemById(id);
        if (itemButton != null) {
            itemButton.setTitle(name);
        }
    }

    public void setItemName(int id, int name) {
        DeviceControlButton itemButton = findItemById(id);
        if (itemButton != null) {
            itemButton.setTitle(name);
        }
    }

    /**
     * The value is passed through untouched. As with the name setters, an unknown id is ignored.
     */
    public void setItemValue(int id, Object value) {
        DeviceControlButton itemButton = findItemById(id);
        if (itemButton != null) {
            itemButton.setValue(value);
        }
    }
}
