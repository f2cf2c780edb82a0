/*
 * Builds a selectable list row from an inflated layout with a title, an optional subtitle, an
 * image button used as the radio indicator and a divider line. The constructor reads the id,
 * title, subtitle, checked state and divider flag from XML, then applies them through the same
 * public setters that callers use later. The checked state is not kept in a field: it is the radio
 * button's selected state, which both getChecked and setChecked use. Of the setters, only
 * setCheckSubName changes layout, by setting the row height when a subtitle is present.
 */
package com.huawei.perrier.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.ui.views.AutoTextView;

/**
 * 单选按钮
 *
 */
public class RadioButtonTextView extends LinearLayout {
    public AutoTextView checkNameView;
    public AutoTextView checkSubNameView;
    /**
     * Holds the selected state that stands for checked; setRadiobtn only swaps this reference and
     * does not add the new button to the layout.
     */
    public ImageButton radioButton;
    /**
     * Caller-defined identifier from check_id, default 0; nothing in this class acts on it.
     */
    public int checkId;
    public RelativeLayout container;
    public View dividingLine;

    public RadioButtonTextView(Context context) {
        this(context, null);
    }

    public RadioButtonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the row's views, so the findViewById calls
        // below find them.
        inflater.inflate(R.layout.base_view_radiobutton, this);

        // 获取自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.base_view_radiobutton, 0, 0);
        // 默认标题
        String title = context.getResources().getString(R.string.not_set);
        // An empty subtitle makes setCheckSubName hide the subtitle view.
        String subName = "";
        boolean isChecked = false;
        boolean isShowDividing = true;
        int id = 0;
        // Only attributes present in the XML are visited, so each local keeps its default unless
        // its attribute is set.
        for (int matterIndex = 0; matterIndex < a.getIndexCount(); matterIndex++) {
            int attr = a.getIndex(matterIndex);
            if (attr == R.styleable.base_view_radiobutton_check_id) {
                id = a.getInteger(attr, 0);
            } else if (attr == R.styleable.base_view_radiobutton_check_sub_name) {
                subName = a.getString(attr);
            } else if (attr == R.styleable.base_view_radiobutton_check_name) {
                title = a.getString(attr);
            } else if (attr == R.styleable.base_view_radiobutton_check_state) {
                isChecked = a.getBoolean(attr, false);
            } else if (attr == R.styleable.base_view_radiobutton_isShow_dividing) {
                isShowDividing = a.getBoolean(attr, true);
            }
        }
        a.recycle();

        // 初始化
        checkNameView = (AutoTextView) this.findViewById(R.id.check_name);
        checkSubNameView = (AutoTextView) this.findViewById(R.id.check_sub_name);
        radioButton = (ImageButton) this.findViewById(R.id.radio_btn);
        // Keeps the inner button out of focus navigation.
        radioButton.setFocusable(false);

        container = this.findViewById(R.id.container);
        dividingLine = this.findViewById(R.id.dividing_line);
        // 赋值
        setTitle(title);
        setCheckSubName(subName);
        setCheckId(id);
        setChecked(isChecked);
        setIsShowDividing(isShowDividing);
    }

    public int getCheckId() {
        return checkId;
    }

    public boolean getChecked() {
        return radioButton.isSelected();
    }

    public ImageButton getRadiobtn() {
        return radioButton;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public void setCheckSubName(String subName) {
        // Null or empty hides the subtitle but leaves the container height unchanged.
        if (TextUtils.isEmpty(subName)) {
            checkSubNameView.setVisibility(View.GONE);
        } else {
            // A subtitle sets the container height to the base_list_item_height dimension before
            // the text is shown.
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.base_list_item_height);
            container.setLayoutParams(params);
            checkSubNameView.setText(subName);
            checkSubNameView.setVisibility(View.VISIBLE);
        }
    }

    public void setChecked(boolean checked) {
        // Checked is stored as the button's selected state, and getChecked reads it back.
        radioButton.setSelected(checked);
    }

    /**
     * 设置是否显示分割线
     *
     * @param isShowDividing 是否需要显示分割线
     */
    public void setIsShowDividing(boolean isShowDividing) {
        int visible;
        if (isShowDividing) {
            visible = View.VISIBLE;
        } else {
            visible = View.GONE;
        }
        dividingLine.setVisibility(visible);
    }

    public void setRadiobtn(ImageButton radiobtn) {
        this.radioButton = radiobtn;
    }

    public void setTitle(String checkItemName) {
        checkNameView.setText(checkItemName);
    }
}
