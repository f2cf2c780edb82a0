/*
 * A RelativeLayout button built from an inflated icon, title and arrow layout, with two types.
 * NORMAL is a plain button. MULTI (mode 2) builds, once, a popup list of items held in parallel
 * title, value and icon lists. Clicking a MULTI button places the popup with computePopupPosition,
 * using screen size, anchor position and the list's measured size. Picking a row shows that row's
 * title and icon and reports the row's value to a MultiClickListener. setValue shows the row whose
 * value matches.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.common.ui.view.EmuiListView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

public class DeviceControlButton extends RelativeLayout {
    public static final String CLASS_TAG = DeviceControlButton.class.getSimpleName();

    /**
     * Converted from dp once, at class load, with the application context. MARGIN keeps the popup
     * away from the screen's side edges, and MIN_WIDTH and MAX_WIDTH bound each row's width.
     */
    public static final int MARGIN = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 8.0f);
    public static final int MIN_WIDTH = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 136.0f);
    public static final int MAX_WIDTH = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 260.0f);
    public ImageView iconView;

    public TextView titleView;

    public ImageView arrowView;

    /**
     * This is 0 until setType runs, 1 for NORMAL and 2 for MULTI. getValue and setValue act only
     * when it is 2.
     */
    public int mode;

    public List<String> titles;

    /**
     * The list is held as given and may be null or shorter than titles. Row clicks and setValue
     * then ignore positions it does not cover.
     */
    public List<Integer> icons;

    public List<?> values;

    public PopupWindow popupWindow;

    public ListView listView;

    public boolean itemIconVisible = false;

    public MultiClickListener multiClickListener;

    public Context context;

    public enum Type {
        NORMAL,
        MULTI
    }

    public DeviceControlButton(Context context) {
        this(context, null);
    }

    public DeviceControlButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceControlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is attached directly to this RelativeLayout, so the findViewById calls below
        // search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_device_control_button, this);

        iconView = findViewById(R.id.device_control_btn_icon);
        titleView = findViewById(R.id.device_control_btn_title);
        arrowView = findViewById(R.id.device_control_btn_arrow);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * The user id is stored as the view id, so it shares the id space used by findViewById.
     */
    public int getUserId() {
        return getId();
    }

    /**
     * In multi mode with values loaded, this returns the first entry of values, whichever row was
     * last picked; in any other case it returns null.
     */
    public Object getValue() {
        if (mode == 2 && values != null && !values.isEmpty()) {
            return values.get(0);
        }
        return null;
    }

    public void setBackground(int resId) {
        iconView.setBackgroundResource(resId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        // When disabled, the arrow is dimmed by both view alpha and image alpha (100 of 255). When
        // enabled, the title still stays at half opacity.
        if (enabled) {
            titleView.setAlpha(0.5f);
            arrowView.setAlpha(1.0f);
            arrowView.setImageAlpha(255);
        } else {
            titleView.setAlpha(0.2f);
            arrowView.setAlpha(0.2f);
            arrowView.setImageAlpha(100);
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * 设置二级icon可见
     *
     * @param itemIconVisible true 可见，false 不可见
     */
    public void setItemIconVisible(boolean itemIconVisible) {
        this.itemIconVisible = itemIconVisible;
    }

    /**
     * Unlike the bottom button, this setter does not check the mode or the icon list size. Only
     * titles and values must be non-empty and of equal size.
     */
    public void setItems(List<String> titles, List<?> values, List<Integer> icons) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        if (values == null || values.isEmpty()) {
            return;
        }
        if (titles.size() != values.size()) {
            return;
        }
        setTitle(titles.get(0));
        if (icons != null && !icons.isEmpty()) {
            setIcon(icons.get(0));
        }
        this.titles = titles;
        this.values = values;
        // The adapter is not notified here. It reads these fields the next time the list asks for
        // rows, such as when the popup is shown.
        this.icons = icons;
    }

    public void setOnMultiClickListener(MultiClickListener listener) {
        this.multiClickListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected state is passed on to the icon so that its drawable state can follow this
        // view.
        super.setSelected(selected);
        iconView.setSelected(selected);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleColor(int colorResId) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /**
     * The popup is created on the first MULTI call and reused after that. A later NORMAL call
     * hides the arrow and sets mode 1.
     */
    public void setType(Type type) {
        if (type == Type.MULTI) {
            this.mode = 2;
            arrowView.setVisibility(View.VISIBLE);
            if (popupWindow == null) {
                Context context = getContext();

                listView = new EmuiListView(context);
                listView.setBackgroundResource(R.drawable.spinner_menu);
                listView.setDivider(ContextCompat.getDrawable(context, R.drawable.seprator_list_view_16));
                listView.setDividerHeight(1);
                ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                listView.setLayoutParams(layoutParams);

                ItemAdapter adapter = new ItemAdapter(context);
                listView.setAdapter(adapter);

                popupWindow = new PopupWindow(context);
                popupWindow.setContentView(listView);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                // A position outside titles or icons is ignored, and the popup stays open.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    if (titles == null || icons == null || position < 0 || position >= titles.size()
                        || position >= icons.size()) {
                        return;
                    }
                    setTitle(titles.get(position));
                    setIcon(icons.get(position));
                    popupWindow.dismiss();
                    if (multiClickListener != null) {
                        Object data = null;
                        if (values != null && position < values.size() && position >= 0) {
                            data = values.get(position);
                        }
                        // The listener is called even when data is null, such as when values is
                        // shorter than the position.
                        multiClickListener.onValueSelected(this, data);
                    }
                });

                // The position and size are computed again on each click, so screen rotation or a
                // moved button is taken into account. Index 2 and index 3 of the result size the
                // popup before it is shown at x and y.
                setOnClickListener(v -> {
                    int[] locations = computePopupPosition(this, this, listView);
                    popupWindow.setWidth(locations[2]);
                    popupWindow.setHeight(locations[3]);
                    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, locations[0], locations[1]);
                });
            }
        } else {
            this.mode = 1;
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setUserId(int userId) {
        this.setId(userId);
    }

    /**
     * The lookup uses equals in values. If the matching index is out of range for either titles or
     * icons, nothing changes, so the title and icon are never updated apart.
     */
    public void setValue(Object value) {
        if (mode != 2) {
            return;
        }
        if (values == null) {
            return;
        }
        int index = values.indexOf(value);
        if (index < 0) {
            return;
        }
        if (titles == null || index >= titles.size()) {
            return;
        }
        if (icons == null || index >= icons.size()) {
            return;
        }
        setTitle(titles.get(index));
        setIcon(icons.get(index));
    }

    /**
     * Computes the popup's screen position and size as {x, y, width, height}.
     */
    public static int[] computePopupPosition(DeviceControlButton deviceControlButton, View anchorView,
        View popupView) {
        // outPos gets the anchor's top-left corner in screen pixels.
        int[] outPos = new int[2];
        anchorView.getLocationOnScreen(outPos);
        int contentWidth = 0;
        int contentHeight = 0;
        ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
        if (layoutParams != null) {
            // WRAP_CONTENT and MATCH_PARENT are negative, so they count as unknown (0), and the
            // size is then measured.
            contentWidth = layoutParams.width <= 0 ? 0 : layoutParams.width;
            contentHeight = layoutParams.height <= 0 ? 0 : layoutParams.height;
        }
        if (contentWidth <= 0 || contentHeight <= 0) {
            // A measure spec of 0 is UNSPECIFIED with size 0, so the list reports its natural
            // content size.
            popupView.measure(0, 0);
            contentWidth = contentWidth > 0 ? contentWidth : popupView.getMeasuredWidth();
            contentHeight = contentHeight > 0 ? contentHeight : popupView.getMeasuredHeight();
        }
        int[] rect = new int[4];

        // The popup opens upwards when the space below the anchor cannot fit it. For example, with
        // a screen height of 2000, anchor y of 1800, anchor height of 100 and content height of
        // 300: 2000 − 1800 − 100 = 100 < 300, so it opens upwards.
        boolean isUpwards = deviceControlButton.getScreenHeight() - outPos[1] - anchorView.getHeight() < contentHeight;

        rect[2] = contentWidth;
        rect[3] = contentHeight;
        // If the anchor's left edge is further right than the popup is wide, the popup's left edge
        // aligns with the anchor's left edge. Otherwise it shifts left by the width difference,
        // which aligns the right edges.
        if (outPos[0] > contentWidth) {
            rect[0] = outPos[0];
        } else {
            rect[0] = outPos[0] - (contentWidth - anchorView.getMeasuredWidth());
        }
        // This is the upwards case, taken from the earlier example with a title height of 40. y =
        // 1800 − (300 − 100 + 40) = 1560. The popup overlaps the anchor by its title height.
        if (isUpwards) {
            rect[1] = outPos[1] - (contentHeight - anchorView.getHeight() + deviceControlButton.titleView.getMeasuredHeight());
        } else {
            rect[1] = outPos[1] + anchorView.getHeight() - deviceControlButton.titleView.getMeasuredHeight();
        }
        // x is clamped to stay MARGIN from both screen edges. The left bound is applied last, so
        // it wins when the popup is wider than the screen minus both margins.
        int maxLeft = deviceControlButton.getScreenWidth() - MARGIN - contentWidth;
        if (rect[0] > maxLeft) {
            rect[0] = maxLeft;
        }
        if (rect[0] < MARGIN) {
            rect[0] = MARGIN;
        }
        return rect;
    }

    /**
     * The size comes from the display metrics of the view's context, in pixels.
     */
    private int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public class ItemAdapter extends BaseAdapter {

        public Context context;

        public ItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public String getItem(int position) {
            if (titles == null || position >= titles.size() || position < 0) {
                return null;
            }
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view is reused only when it carries this adapter's holder tag. Otherwise
            // a fresh row is inflated, and its children are looked up once.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_device_control_button_item, parent, false);
                holder.iconView = convertView.findViewById(R.id.device_control_btn_item_icon);
                holder.titleView = convertView.findViewById(R.id.device_control_btn_item_name);
                holder.itemIconContainer = convertView.findViewById(R.id.device_control_btn_item_icon_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 图标
            int iconResource = -1;
            // Here -1 marks a row with no icon. The icon container is shown only when an icon
            // exists and setItemIconVisible(true) was called.
            if (icons != null && !icons.isEmpty() && position >= 0 && position < icons.size()) {
                iconResource = icons.get(position);
            }
            if (iconResource != -1 && itemIconVisible) {
                holder.itemIconContainer.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(iconResource);
            } else {
                holder.itemIconContainer.setVisibility(View.GONE);
            }

            // 标题
            holder.titleView.setText(getItem(position));

            // 计算宽度
            convertView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Row width is clamped to the range from MIN_WIDTH to MAX_WIDTH. A measured width
            // below MIN_WIDTH becomes MIN_WIDTH, one above MAX_WIDTH becomes MAX_WIDTH, and any
            // width in between is kept.
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            if (layoutParams != null) {
                int measuredWidth = convertView.getMeasuredWidth();
                if (measuredWidth < MIN_WIDTH) {
                    layoutParams.width = MIN_WIDTH;
                } else if (measuredWidth > MAX_WIDTH) {
                    layoutParams.width = MAX_WIDTH;
                } else {
                    layoutParams.width = measuredWidth;
                }
                convertView.setLayoutParams(layoutParams);
            }
            return convertView;
        }

        /**
         * The holder stores the row's views in the row's tag, so a recycled row skips the
         * findViewById lookups.
         */
        public class ViewHolder {
            public ImageView iconView;

            public TextView titleView;

            public View itemIconContainer;
        }
    }

    /**
     * This is called after a row click with the button itself and the row's value, which may be
     * null.
     */
    public interface MultiClickListener {
        void onValueSelected(DeviceControlButton button, Object value);
    }
}
