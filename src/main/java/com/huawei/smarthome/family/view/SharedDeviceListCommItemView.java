/*
 * Builds one row of a shared-device list from an inflated layout that holds a name, an icon, a
 * checkbox and a divider, with a null-guarded setter for each. The card background is chosen from
 * two flags. The first of the top-corner or bottom-corner calls rounds only its own edge. The
 * second call finds the other flag already set and switches to a card rounded at both ends, so the
 * two calls may come in either order.
 */
package com.huawei.smarthome.family.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.BatteryIconUtils;
import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.family.R;

/**
 * 通用的设备列表listItem
 *
 */
public class SharedDeviceListCommItemView extends RelativeLayout {
    public Context context;
    public View inflatedView;
    public View itemContainer;
    public TextView nameText;
    public View divider;
    public ImageView iconView;
    public CheckBox checkBox;
    public boolean isTopCorner;
    public boolean isBottomCorner;

    public SharedDeviceListCommItemView(Context context) {
        this(context, null);
    }

    public SharedDeviceListCommItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharedDeviceListCommItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With this view as root, the layout is attached here and the returned view is this
        // RelativeLayout itself.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.share_device_list_item, this);
        itemContainer = inflatedView.findViewById(R.id.device_name_item);
        // The name and icon are looked up inside the item container, while the checkbox and
        // divider come from the whole layout.
        nameText = itemContainer.findViewById(R.id.hwlistpattern_title);
        iconView = itemContainer.findViewById(R.id.hwlistpattern_icon);
        checkBox = inflatedView.findViewById(R.id.device_checkbox_item);
        // Taps on the box itself do not toggle it; in this class its state is changed through
        // setSelectStatus.
        checkBox.setClickable(false);
        divider = inflatedView.findViewById(R.id.list_divider);
    }

    public ImageView getDeviceIcon() {
        return iconView;
    }

    /**
     * 设置卡片样式为底部圆角
     */
    public void setCardViewBottomCornerStyle() {
        // The flag is set before the check so that a later setCardViewTopCornerStyle call sees it.
        // For example, with top then bottom: the top call rounds only the top edge, then this call
        // finds isTopCorner set and applies both corners.
        isBottomCorner = true;
        if (isTopCorner) {
            setCardViewTopAndBottomCornerStyle();
        } else {
            setBackgroundResource(R.drawable.emui11_1_card_view_bottom_corner);
            // Only the rounded bottom edge gets 4 dp of padding; the top padding stays 0.
            setPadding(BatteryIconUtils.getCardPadding(), 0,
                    BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0F));
        }
    }

    /**
     * 设置卡片样式为上下圆角
     */
    public void setCardViewTopAndBottomCornerStyle() {
        // Both flags are left unchanged, so calling this directly does not alter what the later
        // corner calls decide.
        setBackgroundResource(R.drawable.emui11_1_card_view_corner);
        setPadding(BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0F),
                BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0F));
    }

    /**
     * 设置卡片样式为顶部圆角
     */
    public void setCardViewTopCornerStyle() {
        isTopCorner = true;
        if (isBottomCorner) {
            setCardViewTopAndBottomCornerStyle();
        } else {
            setBackgroundResource(R.drawable.emui11_1_card_view_top_corner);
            // This mirrors the bottom case: 4 dp on the top edge and none at the bottom.
            setPadding(BatteryIconUtils.getCardPadding(), DeviceLayoutUtils.dpToPx(4.0F),
                    BatteryIconUtils.getCardPadding(), 0);
        }
    }

    /**
     * 设置设备名称透明度alpha
     *
     * @param alpha 透明度
     */
    public void setDeviceNameAlpha(float alpha) {
        if (nameText == null) {
            return;
        }
        nameText.setAlpha(alpha);
    }

    /**
     * 设置分割线是否显示
     *
     * @param visible true 显示，false 隐藏
     */
    public void setDividerVisibility(boolean visible) {
        if (divider == null) {
            return;
        }
        // GONE is used rather than INVISIBLE, so a hidden divider takes no layout space.
        int dividerVisible = visible ? View.VISIBLE : View.GONE;
        divider.setVisibility(dividerVisible);
    }

    /**
     * 设置图片
     *
     * @param iconResource 图片资源id
     */
    public void setIcon(int iconResource) {
        if (iconView == null) {
            return;
        }
        iconView.setImageResource(iconResource);
    }

    /**
     * 设置icon透明度alpha
     *
     * @param alpha 透明度
     */
    public void setImageAlpha(float alpha) {
        if (iconView == null) {
            return;
        }
        iconView.setAlpha(alpha);
    }

    /**
     * 更新name字段内容
     *
     * @param resId 字符资源Id
     */
    public void setNameText(int resId) {
        if (nameText == null) {
            return;
        }
        nameText.setText(resId);
    }

    /**
     * 设置CheckBox选中状态
     *
     * @param isSelected 是否选中
     */
    public void setSelectStatus(boolean isSelected) {
        if (checkBox == null) {
            return;
        }
        checkBox.setChecked(isSelected);
    }

    /**
     * 更新name字段内容
     *
     * @param deviceName 设备名称
     */
    public void setNameText(String deviceName) {
        // A null name is ignored and the previous text stays.
        if (nameText == null || deviceName == null) {
            return;
        }
        nameText.setText(deviceName);
    }
}
