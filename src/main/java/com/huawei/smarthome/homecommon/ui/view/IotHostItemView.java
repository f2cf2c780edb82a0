/*
 * A list row that implements Checkable by mirroring its checked flag onto an embedded radio
 * button. The constructor inflates the row layout into this view and looks up its children. A row
 * shows either a single name or, through setLastItemText, a layout with a name and a sub-name, and
 * the String setters switch visibility between the two.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.homecommon.R;
import com.huawei.uikit.phone.hwradiobutton.widget.HwRadioButton;

/**
 * 可选中的列表项控件
 */
public class IotHostItemView extends RelativeLayout implements Checkable {
    public TextView itemNameView;

    public RelativeLayout lastItemLayout;

    public TextView lastItemName;

    public TextView lastSubItemName;

    public HwRadioButton radioButton;

    /**
     * setChecked keeps this in step with the radio button's selected and checked states, and
     * toggle goes through setChecked too.
     */
    public boolean checked;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public IotHostItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public IotHostItemView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout before the child lookups below.
        LayoutInflater.from(context).inflate(R.layout.layout_modify_location_room_item, this);
        // 初始化控件
        itemNameView = findViewById(R.id.modify_device_room_name);
        lastItemLayout = findViewById(R.id.last_item_rl);
        lastItemName = findViewById(R.id.last_item_name);
        lastSubItemName = findViewById(R.id.last_sub_item_name);
        radioButton = findViewById(R.id.rb_selected_location);
    }

    /**
     * 获取文本内容
     *
     * @return 获取名字
     */
    public String getItemName() {
        // Reads the single-name view even while the last-item layout is shown. A null text becomes
        // an empty string and the result is trimmed, so " Bedroom " gives "Bedroom".
        CharSequence itemNameStr = itemNameView.getText();
        return itemNameStr == null ? "" : itemNameStr.toString().trim();
    }

    /**
     * 设置文本内容
     *
     * @param itemNameId 文本id
     */
    public void setItemName(int itemNameId) {
        // Unlike the String overload, this leaves the visibility of the two layouts as it is.
        itemNameView.setText(itemNameId);
    }

    /**
     * 设置文本内容
     *
     * @param itemName 文本
     */
    public void setItemName(String itemName) {
        lastItemLayout.setVisibility(View.GONE);
        itemNameView.setVisibility(View.VISIBLE);
        // Null and empty names both clear the text.
        if (!TextUtils.isEmpty(itemName)) {
            itemNameView.setText(itemName);
        } else {
            itemNameView.setText("");
        }
    }

    /**
     * 设置最后一项的名称和子名称
     *
     * @param itemName    名称
     * @param subItemName 子名称
     */
    public void setLastItemText(String itemName, String subItemName) {
        itemNameView.setVisibility(View.GONE);
        lastItemLayout.setVisibility(View.VISIBLE);
        lastItemName.setText(itemName);
        lastSubItemName.setText(subItemName);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Both selected and checked are set, so drawable states keyed to either one follow the
        // row.
        this.checked = checked;
        radioButton.setSelected(checked);
        radioButton.setChecked(checked);
    }
}
