/*
 * Top control that shows a title, a value with an optional unit, and an arrow, with behaviour set
 * by setStyle. Style 1 hides the arrow. Style 2 builds a popup list backed by OptionAdapter, so
 * tapping the button opens a drop-down of option labels; picking one shows that label and reports
 * the matching entry of values to a MultiClickListener. Options and values are parallel lists
 * given to setMultiParam, and setMultiValue maps a device value back to its label. setValue caps
 * wide value text at a fixed width.
 */
package com.huawei.app.devicecontrol.view.dynamicview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;

import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.common.ui.view.EmuiListView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceTopControlButton extends BaseControlButton {

    public static final String TAG = DeviceTopControlButton.class.getSimpleName();

    /**
     * Computed once, when the class is first loaded, from the application context, so every
     * instance shares them. MIN_WIDTH feeds setValue, while MID_WIDTH and MAX_WIDTH bound the
     * popup rows.
     */
    public static final int MIN_WIDTH = DeviceLayoutUtils
            .dpToPxWithContext(AppContextHelper.getAppContext(), 110.0f);
    public static final int MID_WIDTH =  DeviceLayoutUtils
            .dpToPxWithContext(AppContextHelper.getAppContext(), 136.0f);
    public static final int MAX_WIDTH = DeviceLayoutUtils
            .dpToPxWithContext(AppContextHelper.getAppContext(), 260.0f);

    /**
     * Stays 0 until setStyle is called; setMultiParam only acts for 2, and setMultiValue does
     * nothing for 1.
     */
    public int style;

    public List<String> options;

    /**
     * Parallel to options: the entry at an index is the device value for the label at the same
     * index.
     */
    public List<?> values;

    public ListView listView;

    public OptionAdapter optionAdapter;

    public TextView titleView;
    public TextView valueView;
    public TextView unitView;
    public ImageView arrowView;
    public PopupWindow popupWindow;
    public DeviceTopControlButton.MultiClickListener multiClickListener;
    /**
     * Filled from the first non-empty options list passed while the style is 2; later calls leave
     * it as it is.
     */
    public List<String> cachedOptions = new ArrayList<>(10);

    public DeviceTopControlButton(Context context) {
        // Delegates to the AttributeSet constructor with null attrs, so small keeps its default
        // false.
        this(context, null);
    }

    public DeviceTopControlButton(Context context, String serviceId, CharacteristicInfo info) {
        super(context, serviceId, info);
    }

    public DeviceTopControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateValue(Object obj) {
        // Null is ignored, so the current text stays; anything else is shown through its toString.
        if (obj == null) {
            return;
        }
        setValue(obj.toString());
    }

    @Override
    public void updateLayoutParams() {
    }

    @Override
    public View createContentView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_device_control_button2, null);
        titleView = contentView.findViewById(R.id.device_control_btn2_title);
        valueView = contentView.findViewById(R.id.device_control_btn2_value);
        unitView = contentView.findViewById(R.id.device_control_btn2_unit);
        arrowView = contentView.findViewById(R.id.device_control_btn2_arrow);
        return contentView;
    }

    /**
     * setArrowImageResource
     *
     * @param resId int
     */
    public void setArrowImageResource(int resId) {
        if (arrowView == null) {
            return;
        }
        arrowView.setImageResource(resId);
    }

    /**
     * setArrowVisible
     *
     * @param visible boolean
     */
    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The title is the only child whose enabled state follows the button; the others change
        // only alpha.
        titleView.setEnabled(enabled);
        // 初始化各类控件状态
        if (enabled) {
            titleView.setAlpha(0.7f);
            valueView.setAlpha(1.0f);
            unitView.setAlpha(1.0f);
            arrowView.setAlpha(1.0f);
        } else {
            titleView.setAlpha(0.3f);
            valueView.setAlpha(0.3f);
            unitView.setAlpha(0.3f);
            arrowView.setAlpha(0.3f);
        }
    }

    /**
     * Does nothing unless setStyle(2) was called first. Shows the first option at once. Both lists
     * are kept by reference, so later edits by the caller show up in the popup and in lookups.
     */
    public void setMultiParam(List<String> optionVal, List<?> colorVal) {
        if (style != 2) {
            return;
        }
        options = optionVal;
        if (optionVal != null && !optionVal.isEmpty()) {
            setValue(optionVal.get(0));
        }
        values = colorVal;
        if (cachedOptions.isEmpty() && options != null) {
            cachedOptions.addAll(options);
        }
    }

    /**
     * setMultiValue
     *
     * @param value
     * object
     */
    public void setMultiValue(Object value) {
        // Runs for every style except 1, including the default 0, but only once values are set.
        // Example: with values [10, 20] and options ["Low", "High"], a value of 20 gives index 1
        // and shows "High". A value that is not found (index -1), or one past the end of options,
        // leaves the text unchanged. Matching uses equals, so the boxed type must match too.
        if (style == 1) {
            return;
        }
        if (values == null) {
                return;
        }
        int index = values.indexOf(value);
        if (index >= 0 && options != null && index < options.size()) {
            setValue(options.get(index));
        }
    }

    public void setOnMultiClickListener(DeviceTopControlButton.MultiClickListener listener) {
        multiClickListener = listener;
    }

    /**
     * setStyle
     *
     * @param theStyle int
     */
    public void setStyle(int theStyle) {
        style = theStyle;
        // Calling setStyle again with another style does not remove a click listener or popup
        // built by an earlier style-2 call.
        if (style == 1) {    // no arrow
            arrowView.setVisibility(View.GONE);
        } else if (style == 2) { // arrow and list
            arrowView.setVisibility(View.VISIBLE);
            final Context context = getContext();

            // Each style-2 call builds a new list, adapter and popup. The adapter reads the
            // options field live, so it holds no data of its own.
            listView = new EmuiListView(context);
            listView.setBackgroundResource(R.drawable.spinner_menu);
            listView.setDivider(ContextCompat.getDrawable(context,
                    R.drawable.seprator_list_view_16));
            listView.setDividerHeight(1);

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(lp);

            optionAdapter = new OptionAdapter(context);
            listView.setAdapter(optionAdapter);

            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(listView);
            popupWindow.setFocusable(true);
            // Colour 0 is fully transparent, so only the list's own spinner_menu background shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
            // The label updates whenever the index fits options. The popup closes and the listener
            // fires only when the index also fits values and a listener is set, so without a
            // listener the popup stays open after a pick.
            listView.setOnItemClickListener((adapterView, view, index, l) -> {
                if (options == null || values == null) {
                    return;
                }
                if (index >= 0 && index < options.size()) {
                    setValue(options.get(index));
                }
                if (index >= 0 && index < values.size() && multiClickListener != null) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    multiClickListener.onMultiItemClick(view, values.get(index));
                }
            });
            // Tapping the whole button refreshes the adapter against the current options and opens
            // the popup under this button; nothing opens until options are set.
            setOnClickListener(view -> {
                if (options == null) {
                    return;
                }
                optionAdapter.notifyDataSetChanged();
                popupWindow.showAsDropDown(DeviceTopControlButton.this);
            });

        } else {    // any other style shows the arrow
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setTitle
     *
     * @param res int the id of string
     */
    public void setTitle(int res) {
        titleView.setText(res);
    }

    /**
     * setTitle
     *
     * @param title CharSequence
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * setTitleAlpha
     *
     * @param alpha float
     */
    public void setTitleAlpha(float alpha) {
        titleView.setAlpha(alpha);
    }

    /**
     * setTitleColor
     *
     * @param color int
     */
    public void setTitleColor(int color) {
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(color);
    }

    /**
     * setUnit
     *
     * @param res int the res id of string
     */
    public void setUnit(int res) {
        // Either setUnit overload makes the unit visible; the String overload ignores null and
        // leaves visibility as it was.
        unitView.setVisibility(View.VISIBLE);
        unitView.setText(res);
    }

    /**
     * setUnit
     *
     * @param string String
     */
    public void setUnit(String string) {
        if (string == null) {
            return;
        }
        unitView.setVisibility(View.VISIBLE);
        unitView.setText(string);
    }

    /**
     * setUnitTextAlpha
     *
     * @param alpha float
     */
    public void setUnitTextAlpha(float alpha) {
        unitView.setAlpha(alpha);
    }

    /**
     * setUnitTextColor
     *
     * @param color int
     */
    public void setUnitTextColor(int color) {
        if (unitView == null) {
            return;
        }
        unitView.setTextColor(color);
    }

    /**
     * setValue
     *
     * @param text CharSequence
     */
    public void setValue(CharSequence text) {
        if (text == null) {
            return;
        }
        valueView.setText(text);
        // Example: if MIN_WIDTH is 330 px, the cap is 242 px. Text measuring 300 px gets a fixed
        // width of 242 px, and text measuring 100 px goes back to wrap content (-2). Measuring
        // uses the value view's current paint, so a later text size change is not accounted for.
        if (valueView.getPaint().measureText(text.toString()) > (MIN_WIDTH - 88)) {
            valueView.getLayoutParams().width = MIN_WIDTH - 88;
            valueView.requestLayout();
        } else {
            valueView.getLayoutParams().width = -2;
            valueView.requestLayout();
        }
    }

    /**
     * setValueTextAlpha
     *
     * @param alpha float
     */
    public void setValueTextAlpha(float alpha) {
        if (valueView == null) {
            return;
        }
        valueView.setAlpha(alpha);
    }

    /**
     * setValueTextColor
     *
     * @param color int
     */
    public void setValueTextColor(int color) {
        if (valueView == null) {
            return;
        }
        valueView.setTextColor(color);
    }

    /**
     * OptionAdapter
     */
    public class OptionAdapter extends BaseAdapter {
        public Context context;

        public OptionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads the outer options field each time, so a list replaced in setMultiParam takes
            // effect on the next notifyDataSetChanged.
            return options == null ? 0 : options.size();
        }

        @Override
        public String getItem(int position) {
            // Out-of-range positions give null, which setText shows as empty text.
            if (options == null || position < 0 || position >= options.size()) {
                return null;
            }
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled rows are reused, and only new rows are inflated with the list as parent so
            // that they receive layout params.
            if (view == null) {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_device_control_button_item, viewGroup, false);
            }
            ViewHolder vh;
            Object tag = view.getTag();
            // Rows from this adapter carry a ViewHolder tag; a view with any other tag gets a new
            // holder.
            if (tag instanceof ViewHolder) {
                vh = (ViewHolder) tag;
            } else {
                vh = new ViewHolder();
                vh.nameView = view.findViewById(R.id.device_control_btn_item_name);
                view.setTag(vh);
            }
            vh.nameView.setText(getItem(position));
            // The row is measured at its own size, and that width is clamped to between MID_WIDTH
            // and MAX_WIDTH.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A view without layout params is returned at its own size, with no clamping.
            if (layoutParams == null) {
                return view;
            }
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth < MID_WIDTH) {
                layoutParams.width = MID_WIDTH;
            } else if (measuredWidth > MAX_WIDTH) {
                layoutParams.width = MAX_WIDTH;
            } else {
                layoutParams.width = measuredWidth;
            }
            view.setLayoutParams(layoutParams);
            return view;
        }

        public class ViewHolder {
            public TextView nameView;
        }
    }

    /**
     * MultiClickListener
     */
    public interface MultiClickListener {
        /**
         * Receives the tapped row view and the values entry at the tapped index.
         */
        void onMultiItemClick(View view, Object obj);
    }
}
