/*
 * Renders one user row with a selection icon, a head image and a name, and implements Checkable by
 * keeping its checked flag and the radio view's selected state in step. The getters and setters
 * only swap the stored view references. setChecked, isChecked and toggle all work through the
 * checked field.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 智能体脂秤用户列表项视图
 *
 */
public class BodyWeightUserItemView extends RelativeLayout implements Checkable {
    /**
     * 是否选中用户项
     */
    public boolean checked = false;

    /**
     * 选中的用户项图标
     */
    public ImageView radio;

    /**
     * 用户头像
     */
    public ImageView head;

    /**
     * 用户名称
     */
    public TextView name;

    public BodyWeightUserItemView(Context context) {
        this(context, null);
    }

    public BodyWeightUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout as children of this view, so the
        // lookups below find the row's views.
        View view = inflater.inflate(R.layout.bodyweight_user_item_layout, this);

        radio = view.findViewById(R.id.user_item_radio);
        head = view.findViewById(R.id.user_item_head_icon);
        name = view.findViewById(R.id.user_name);
    }

    /**
     * 获取设置了被选中项的图标对象
     *
     * @return 选中项图标
     */
    public ImageView getView() {
        return radio;
    }

    /**
     * 设置每一项的展示图标
     *
     * @param radio 图标
     */
    public void setView(ImageView radio) {
        // Only replaces the reference that setChecked updates; the new view is not added to the
        // layout.
        this.radio = radio;
    }

    /**
     * 获取head
     *
     * @return 头像控件对象
     */
    public ImageView getHead() {
        return head;
    }

    /**
     * 设置head
     *
     * @param head 头像控件对象
     */
    public void setHead(ImageView head) {
        this.head = head;
    }

    /**
     * 获取name
     *
     * @return 名字控件对象
     */
    public TextView getName() {
        return name;
    }

    /**
     * 设置name
     *
     * @param name 名字控件对象
     */
    public void setName(TextView name) {
        this.name = name;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // radio must be non-null here; its selected state is what displays the check.
        radio.setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips the flag through setChecked so that the radio view follows.
        setChecked(!checked);
    }
}
