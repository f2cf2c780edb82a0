/*
 * Shows a row with a title, a value and an optional arrow. In list mode it opens a drop-down of
 * option names below or above itself. When the view comes from XML, the styled attributes set its
 * look and choose the mode, and list mode builds a popup whose adapter reads the shared names list
 * each time it is queried. Callers fill names and a values list of the same order. A tap on an
 * option shows its name and passes the value at the same position to the multi-click listener,
 * while setMultiValue maps a value back to its name.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

public class DeviceControlButtonNew<T> extends RelativeLayout {
    public static final String TAG = DeviceControlButtonNew.class.getSimpleName();

    // Values of the buttonType attribute
    private static final int BUTTON_TYPE_IMAGE = 1;
    private static final int BUTTON_TYPE_LIST = 2;

    public TextView title;
    public TextView value;
    public ImageView arrow;
    public ListView listView;
    public PopupWindow popupWindow;
    /**
     * Holds the buttonType attribute, where 1 is image and 2 is list, and it defaults to 1 when
     * read from XML. The one-argument constructor leaves it at 0, which setMultiValue handles like
     * list mode because it only returns early for image.
     */
    public int buttonType;
    /**
     * Option labels for the popup. Entry i is shown for values entry i.
     */
    public List<String> names;
    public List<T> values;
    public OnMultiClickListener<T> multiClickListener;

    public interface OnMultiClickListener<T> {
        /**
         * item点击的回调方法
         *
         * @param itemView item view
         * @param item     点击的条目数据
         */
        void onItemSelected(View itemView, T item);
    }

    /**
     * This constructor reads no attributes, so it builds no popup and the arrow keeps whatever
     * visibility the inflated layout gives it.
     */
    public DeviceControlButtonNew(Context context) {
        super(context);
        initViews(context);
    }

    public DeviceControlButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // The TypedArray has to be recycled after use, and the finally block below does that even
        // when a lookup throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceControlButtonNew);
        try {
            title.setText(typedArray.getString(R.styleable.DeviceControlButtonNew_name));
            title.setTextColor(typedArray.getColor(R.styleable.DeviceControlButtonNew_nameColor, Color.BLACK));
            // setTextSize is given pixels because getDimension returns pixels. The 12sp fallback
            // is converted to pixels first, so both branches use the same unit.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimension(R.styleable.DeviceControlButtonNew_nameSize,
                            DeviceLayoutUtils.spToPx(context, 12.0F)));

            value.setText(typedArray.getString(R.styleable.DeviceControlButtonNew_valueText));
            value.setTextColor(typedArray.getColor(R.styleable.DeviceControlButtonNew_valueColor, Color.BLACK));
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimension(R.styleable.DeviceControlButtonNew_valueSize,
                            DeviceLayoutUtils.spToPx(context, 12.0F)));
            buttonType = typedArray.getInt(R.styleable.DeviceControlButtonNew_buttonType,
                    BUTTON_TYPE_IMAGE);

            // Only list mode builds the popup and its click handling. Image mode hides the arrow.
            if (buttonType == BUTTON_TYPE_IMAGE) {
                arrow.setVisibility(View.GONE);
            } else if (buttonType == BUTTON_TYPE_LIST) {
                arrow.setVisibility(View.VISIBLE);
                initPopup(context);
            } else {
                // Any other buttonType shows the arrow but builds no popup, so a tap on this view
                // opens nothing.
                arrow.setVisibility(View.VISIBLE);
            }

            title.setAlpha(typedArray.getFloat(R.styleable.DeviceControlButtonNew_titleAlpha, 1f));
            value.setAlpha(typedArray.getFloat(R.styleable.DeviceControlButtonNew_valueAlpha, 1f));
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            Logger.info(true, TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Builds the option list and its popup and makes a tap on this view open it. The XML
     * constructor calls it in list mode, and it must run before listView or popupWindow is used.
     */
    public final void initPopup(Context context) {
        listView = new ListView(context);
        listView.setBackgroundResource(R.drawable.shape_popup_circle);
        listView.setDivider(ContextCompat.getDrawable(context, R.drawable.seprator_list_view_16));
        // This 1-pixel divider height is read back when the list height is worked out on click.
        listView.setDividerHeight(1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        OptionAdapter optionAdapter = new OptionAdapter(context);
        listView.setAdapter(optionAdapter);

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setFocusable(true);
        // The transparent window background leaves the list's own rounded shape drawable as the
        // visible frame.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside names is ignored. For example, with names ["Low", "High"] and
                // values [1, 2], tapping position 1 shows "High", closes the popup and passes 2 to
                // the listener.
                if (names != null && position < names.size() && position >= 0) {
                    setValue(names.get(position));
                    popupWindow.dismiss();
                    // The listener is skipped when values is missing or shorter than names at this
                    // position, though the text has already changed.
                    if (multiClickListener != null && values != null && position < values.size()) {
                        multiClickListener.onItemSelected(DeviceControlButtonNew.this, values.get(position));
                    }
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled view does not open the popup.
                if (!isEnabled()) {
                    return;
                }
                ListView list = listView;
                ListAdapter adapter = list.getAdapter();
                if (adapter != null) {
                    int count = adapter.getCount();
                    int totalHeight = 0;
                    // Each row is inflated fresh with no convert view and measured, and the
                    // helper's return becomes the running total. This gives the list an explicit
                    // height that fits every row instead of wrap content.
                    for (int index = 0; index < count; index++) {
                        View item = adapter.getView(index, null, list);
                        if (item != null) {
                            totalHeight = SharedHelpers.measureHeightPlus(item, 0, 0, totalHeight);
                        }
                    }
                    ViewGroup.LayoutParams params = list.getLayoutParams();
                    // The list height comes from the row count, the divider height and the summed
                    // row heights.
                    params.height = SharedHelpers.mulAddOffset(count, -1, list.getDividerHeight(), totalHeight);
                    list.setLayoutParams(params);
                }

                View contentView = listView;
                int[] offsets = new int[4];
                int[] location = new int[2];
                getLocationOnScreen(location);
                int width = 0;
                int height = 0;
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                if (params != null) {
                    // WRAP_CONTENT and MATCH_PARENT are negative, so they count as unknown here
                    // and fall through to measuring.
                    width = params.width > 0 ? params.width : 0;
                    height = params.height > 0 ? params.height : 0;
                }
                if (width <= 0 || height <= 0) {
                    // Measure specs of 0 mean UNSPECIFIED, so the list reports its natural size.
                    contentView.measure(0, 0);
                    if (width <= 0) {
                        width = contentView.getMeasuredWidth();
                    }
                    if (height <= 0) {
                        height = contentView.getMeasuredHeight();
                    }
                }
                // offsets holds x, y, width and height in that order for the popup.
                offsets[2] = width;
                offsets[3] = height;
                int arrayInViewHeight = getHeight();
                // This checks whether the space below the button fits the popup. For a 2000 px
                // screen, a button top at 1500 and a button height of 100, there are 400 px free,
                // so a 300 px popup goes below and a 500 px popup goes above.
                boolean isEnoughHeight = getContext().getResources().getDisplayMetrics().heightPixels
                        - location[1] - arrayInViewHeight >= height;
                // When the button's left edge is further right than the popup is wide, the popup
                // starts at that edge. Otherwise its right edge lines up with the button's. For
                // example, left 50, popup width 300 and button width 600 give x = 50 - (300 - 600)
                // = 350, and 350 + 300 = 650 = 50 + 600.
                int xOffset = location[0] > width ? location[0] : location[0] - (width - getMeasuredWidth());
                offsets[0] = xOffset;
                // Below: a top at 1500 with height 100 gives y = 1570, 30 px above the button's
                // bottom. Above with a 500 px popup: y = 1500 - (500 + 30 - 100) = 1070, so the
                // popup's bottom sits at 1570 as well.
                int yOffset = isEnoughHeight
                        ? location[1] + arrayInViewHeight - 30
                        : location[1] - (height + 30 - arrayInViewHeight);
                offsets[1] = yOffset;
                popupWindow.setWidth(offsets[2]);
                popupWindow.setHeight(offsets[3]);
                popupWindow.showAtLocation(DeviceControlButtonNew.this, Gravity.NO_GRAVITY, offsets[0], offsets[1]);
            }
        });
    }

    /**
     * Inflates the row layout into this view and caches its three children. Every setter uses
     * these fields, so both constructors call this first.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_device_control_button2, this);
        title = findViewById(R.id.device_control_btn2_title);
        value = findViewById(R.id.device_control_btn2_value);
        arrow = findViewById(R.id.device_control_btn2_arrow);
    }

    public void setArrowVisible(boolean isVisible) {
        if (isVisible) {
            arrow.setVisibility(VISIBLE);
        } else {
            arrow.setVisibility(GONE);
        }
    }

    /**
     * Shows the first name at once, and a null or empty list keeps the current text. The popup's
     * adapter reads this field directly, so the new names appear the next time the list is
     * measured.
     */
    public void setMultiNames(List<String> names) {
        this.names = names;
        if (names != null && !names.isEmpty()) {
            setValue(names.get(0));
        }
    }

    /**
     * The display text is matched by position in values, so names and values must be parallel
     * lists. It does nothing while values or names is null or t is absent.
     */
    public void setMultiValue(T t) {
        // Image mode has no option list, so a value is never mapped to a name there.
        if (buttonType == BUTTON_TYPE_IMAGE) {
            return;
        }
        if (values != null && names != null) {
            int index = values.indexOf(t);
            if (index >= 0 && index < names.size()) {
                setValue(names.get(index));
            }
        }
    }

    /**
     * Stores the list as given. It must line up with names by index for clicks and setMultiValue
     * to pair entries correctly.
     */
    public void setMultiValues(List<T> t) {
        this.values = t;
    }

    public void setOnMultiClickListener(OnMultiClickListener<T> onMultiClickListener) {
        this.multiClickListener = onMultiClickListener;
    }

    public void setTitle(String nameStr) {
        title.setText(nameStr);
    }

    public void setTitle(int textId) {
        title.setText(textId);
    }

    public void setTitleColor(@ColorInt int color) {
        title.setTextColor(color);
    }

    public void setTitleAlpha(float alpha) {
        title.setAlpha(alpha);
    }

    public void setValue(CharSequence valueStr) {
        value.setText(valueStr);
    }

    public void setValueColor(@ColorInt int color) {
        value.setTextColor(color);
    }

    public void setValueAlpha(float alpha) {
        value.setAlpha(alpha);
    }

    /**
     * Backs the popup list with the outer names field, one text row per name.
     */
    public class OptionAdapter extends BaseAdapter {
        public Context context;

        public OptionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null names list gives an empty popup.
            return names == null ? 0 : names.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and only a missing one is inflated.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_device_control_button_item, null);
            }
            ViewHolder viewHolder;
            Object tag = convertView.getTag();
            // A recycled view whose tag is not a holder gets a new holder, so the cast below never
            // sees a foreign tag.
            if (tag instanceof DeviceControlButtonNew.OptionAdapter.ViewHolder) {
                viewHolder = (ViewHolder) tag;
            } else {
                viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.device_control_btn_item_name);
                convertView.setTag(viewHolder);
            }
            viewHolder.nameView.setText(getItem(position));
            return convertView;
        }

        @Override
        public String getItem(int position) {
            // A null, empty or out-of-range lookup gives null, which sets empty text on the row.
            if (names == null || names.isEmpty() || position < 0 || position >= names.size()) {
                return null;
            }
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView nameView;
        }
    }
}
