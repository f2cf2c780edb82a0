/*
 * A bottom-bar control button whose content view is inflated here; its icon, title and arrow are
 * then driven by the setters. With setStyle(2) it becomes a selector. The popup list and its
 * adapter are built once. setItems or setItemsWithIcons load parallel title, icon and value lists.
 * A row click or setValue puts the matching title and icon on the button. A row click also passes
 * the row's value to the ValueSelectListener. BottomItemAdapter reads the outer titles and icons
 * fields directly, so notifyDataSetChanged is enough to refresh the list after new items are set.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.BottomControlButtonClickListener;
import cafebabe.DeviceLayoutUtils;

import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.common.ui.view.EmuiListView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * 底部控制按钮
 *
 */
public class DeviceBottomControlButton extends BaseControlButton implements AdapterView.OnItemClickListener {
    public static final String CLASS_TAG = DeviceBottomControlButton.class.getSimpleName();

    /**
     * Converted from dp once, when the class loads, using the application context rather than this
     * view's context. MIN_WIDTH and MAX_WIDTH bound the width of each popup row in
     * BottomItemAdapter.
     */
    public static final int MARGIN = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 8.0f);
    public static final int MIN_WIDTH = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 136.0f);
    public static final int MAX_WIDTH = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 260.0f);
    public Context context;

    public ImageView iconView;

    /**
     * Read only in createContentView, so it changes the icon background only if it is set before
     * that method runs.
     */
    public boolean isSmall;

    public TextView titleView;

    public ImageView arrowView;

    /**
     * Value 2 is the popup selector style. In any other mode, setItems, setItemsWithIcons and
     * setValue return at once, and onItemClick reports no value.
     */
    public int mode;

    public BottomItemAdapter adapter;

    /**
     * titles, icons and values are parallel: index i of each describes one popup row. Both item
     * setters reject input unless all three sizes match.
     */
    public List<String> titles;

    public int[] icons;

    public List<?> values;

    public PopupWindow popupWindow;

    public ListView listView;

    public boolean itemIconVisible = false;

    /**
     * Checked only when setStyle(2) builds the popup. Clear it before that call to get a selector
     * with no popup; changing it later does not remove a popup that already exists.
     */
    public boolean popupEnabled = true;

    public ValueSelectListener valueSelectListener;

    public View rootView;

    public DeviceBottomControlButton(Context context, String deviceId, CharacteristicInfo characteristicInfo) {
        super(context, deviceId, characteristicInfo);
        this.context = context;
    }

    @Override
    public View createContentView(Context context) {
        // Inflated with no parent, so the XML root's layout params are not applied here. rootView
        // is kept because setTitle(String) writes its content description.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_device_control_button, null);
        iconView = rootView.findViewById(R.id.device_control_btn_icon);
        titleView = rootView.findViewById(R.id.device_control_btn_title);
        arrowView = rootView.findViewById(R.id.device_control_btn_arrow);
        if (isSmall) {
            iconView.setBackground(ContextCompat.getDrawable(context, R.drawable.small_device_bottom_control_btn_bg));
        }
        return rootView;
    }

    @Override
    public void updateLayoutParams() {
    }

    @Override
    public void updateValue(Object value) {
        setValue(value);
    }

    public ImageView getIcon() {
        return iconView;
    }

    public String getTitle() {
        // An empty string stands in for null text, so callers can compare the result without a
        // null check.
        return titleView.getText() == null ? "" : titleView.getText().toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must be valid in both titles and icons. A click that arrives before items
        // are set, or with mismatched sizes, changes nothing and leaves the popup open.
        if (titles == null || icons == null || position < 0 || position >= titles.size()
            || position >= icons.length) {
            return;
        }
        setTitle(titles.get(position));
        setIcon(icons[position]);
        // This is reached only through the list listener registered in setStyle after popupWindow
        // was created, so popupWindow is non-null here.
        popupWindow.dismiss();
        if (valueSelectListener != null) {
            Object value = null;
            // A value is looked up only in mode 2. A null entry in values is never passed to the
            // listener.
            if (mode == 2) {
                if (values != null && position < values.size() && position >= 0) {
                    value = values.get(position);
                }
            }
            if (value != null) {
                valueSelectListener.onValueSelected(value);
            }
        }
    }

    public void setBackground(int resId) {
        iconView.setBackgroundResource(resId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        // Even when enabled, the title keeps half opacity. When disabled, the arrow is dimmed
        // twice: by view alpha and by image alpha (50 of 255).
        if (enabled) {
            titleView.setAlpha(0.5f);
            arrowView.setAlpha(1.0f);
            arrowView.setImageAlpha(255);
        } else {
            titleView.setAlpha(0.2f);
            arrowView.setAlpha(0.2f);
            arrowView.setImageAlpha(50);
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * 设置icon选中状态
     *
     * @param selected icon的状态
     */
    public void setIconSelect(boolean selected) {
        iconView.setSelected(selected);
    }

    /**
     * 设置二级icon可见
     *
     * @param itemIconVisible true 可见，false 不可见
     */
    public void setIsItemIconVisible(boolean itemIconVisible) {
        this.itemIconVisible = itemIconVisible;
    }

    public void setOnMultiClickListener(ValueSelectListener listener) {
        this.valueSelectListener = listener;
    }

    /**
     * 是否点击dcb弹出列表
     *
     * @param enabled 是否启用
     */
    public void setPopupWindow(boolean enabled) {
        popupEnabled = enabled;
    }

    /**
     * Outside mode 2, only the title width cap is lifted. The arrow's visibility and any existing
     * popup are left as they are.
     */
    public void setStyle(int mode) {
        this.mode = mode;
        if (mode == 2) {
            titleView.setMaxWidth(DeviceLayoutUtils.dpToPxWithContext(context, 50.0f));
            arrowView.setVisibility(View.VISIBLE);
            // The guard on popupWindow makes the popup, list and adapter get built once. Repeated
            // setStyle(2) calls reuse them.
            if (popupWindow == null && popupEnabled) {
                Context context = getContext();

                listView = new EmuiListView(context);
                listView.setBackgroundResource(R.drawable.spinner_menu);
                listView.setDivider(ContextCompat.getDrawable(context, R.drawable.seprator_list_view_16));
                listView.setDividerHeight(1);
                ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                listView.setLayoutParams(layoutParams);

                adapter = new BottomItemAdapter(context);
                listView.setAdapter(adapter);

                popupWindow = new PopupWindow(context);
                popupWindow.setContentView(listView);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                listView.setOnItemClickListener(this);

                // The button's click listener is installed only together with the popup, so
                // without a popup the button has no listener from this class.
                setOnClickListener(new BottomControlButtonClickListener(this));
            }
        } else {
            titleView.setMaxWidth(Integer.MAX_VALUE);
        }
    }

    /**
     * Unlike setTitle(String), this overload leaves the root view's content description unchanged.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        rootView.setContentDescription(title);
    }

    /**
     * 设置按钮对应的值
     *
     * @param value 按钮对应的值
     */
    public void setValue(Object value) {
        // The index is found with equals in values and then applied to the parallel lists. For
        // example, with values [low, mid, high] and value mid, the index is 1, so titles[1] and
        // icons[1] are shown. Values that are not found are ignored.
        if (value == null) {
            return;
        }
        if (mode != 2) {
            return;
        }
        if (values == null || values.isEmpty()) {
            return;
        }
        int index = values.indexOf(value);
        if (index < 0) {
            return;
        }
        if (titles != null && index < titles.size()) {
            setTitle(titles.get(index));
        }
        if (icons != null && index < icons.length) {
            setIcon(icons[index]);
        }
    }

    public void setItems(List<String> titles, int[] icons, List<? extends Object> values) {
        // The input is accepted only after setStyle(2) and only when the three lists are non-empty
        // and the same size. Otherwise the previous items stay in place.
        if (mode != 2 || titles == null || icons == null || values == null) {
            return;
        }
        if (titles.isEmpty()) {
            return;
        }
        if (titles.size() != icons.length || titles.size() != values.size()) {
            return;
        }
        // The first row becomes the shown state, whatever selection was shown before.
        setTitle(titles.get(0));
        setIcon(icons[0]);
        this.titles = titles;
        this.values = values;
        // The icon array is cloned, but titles and values are held by reference, so later changes
        // to those lists show up in the adapter.
        this.icons = icons.clone();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemsWithIcons(List<String> titles, List<Integer> icons, List<?> values) {
        if (mode != 2 || titles == null || icons == null || values == null) {
            return;
        }
        if (titles.isEmpty()) {
            return;
        }
        if (titles.size() != icons.size() || titles.size() != values.size()) {
            return;
        }
        setTitle(titles.get(0));
        setIcon(icons.get(0));
        this.titles = titles;
        this.values = values;
        // Each Integer is unboxed into the int array that the adapter and onItemClick use. A null
        // element throws NullPointerException.
        this.icons = new int[icons.size()];
        int j = 0;
        int size = icons.size();
        while (j < size) {
            this.icons[j] = icons.get(j);
            j++;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 主控副select item适配器
     *
     */
    public class BottomItemAdapter extends BaseAdapter {

        public Context context;

        public BottomItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The row count comes from the outer titles field, so the list is empty until items
            // are set.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public String getItem(int position) {
            // An out-of-range position yields an empty string, never null.
            if (titles != null && !titles.isEmpty() && position >= 0 && position < titles.size()) {
                return titles.get(position);
            }
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = LayoutInflater.from(context)
                .inflate(R.layout.layout_device_control_button_item, parent, false);

            // 图标
            ImageView iconView = itemView.findViewById(R.id.device_control_btn_item_icon);
            // Here -1 marks a row with no icon. The icon is shown only if one exists and
            // setIsItemIconVisible(true) was called.
            int iconResource = -1;
            if (icons != null && icons.length > 0 && position >= 0 && position < icons.length) {
                iconResource = icons[position];
            }
            if (iconResource != -1 && itemIconVisible) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconResource);
            } else {
                iconView.setVisibility(View.GONE);
            }

            // 标题
            TextView titleView = itemView.findViewById(R.id.device_control_btn_item_name);
            titleView.setText(getItem(position));

            // 计算宽度
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                // Keeps each row between 136 and 260 dp, based on the measured content width.
                int measuredWidth = itemView.getMeasuredWidth();
                if (measuredWidth < MIN_WIDTH) {
                    layoutParams.width = MIN_WIDTH;
                } else if (measuredWidth > MAX_WIDTH) {
                    layoutParams.width = MAX_WIDTH;
                } else {
                    layoutParams.width = measuredWidth;
                }
                itemView.setLayoutParams(layoutParams);
            }
            return itemView;
        }
    }

    /**
     * This listener is called from onItemClick only in mode 2, and only with a non-null value from
     * values.
     */
    public interface ValueSelectListener {
        /**
         * 值更新事件
         *
         * @param value 值
         */
        void onValueSelected(Object value);
    }
}
