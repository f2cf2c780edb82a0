/*
 * Language list row that inflates its own layout into this RelativeLayout and shows a name with a
 * radio button. It implements Checkable by keeping its own flag and mirroring it onto the radio
 * button. Callers pick one of four background styles from the row's place in a card (top, bottom,
 * both, or middle) and can hide the divider.
 */
package com.huawei.smarthome.view;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 语言的列表itemView
 *
 */
public class LanguageItemView extends RelativeLayout implements Checkable {
    public HwTextView mItemNameView;
    public HwRadioButton mRadioButton;
    /**
     * Source of truth for isChecked; the radio button only reflects this value through setChecked.
     */
    public boolean mChecked;
    public View mDividerView;
    public View mSecondRootView;

    public LanguageItemView(Context context) {
        this(context, null);
    }

    public LanguageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as parent and attached, so the findViewById
        // lookups below search the inflated children and must run after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_language_item, this);
        mItemNameView = (HwTextView) findViewById(R.id.language_item_name);
        mRadioButton = (HwRadioButton) findViewById(R.id.language_item_selector);
        mDividerView = findViewById(R.id.language_item_divider);
        mSecondRootView = findViewById(R.id.language_item_second_root);
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    public String getItemName() {
        // The text is trimmed, so a name set as " English " reads back as "English".
        return mItemNameView.getText().toString().trim();
    }

    @Override
    public View getRootView() {
        // Overrides View.getRootView to return the inner second root from the inflated layout
        // instead of the top of the window's view hierarchy.
        return mSecondRootView;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * 设置底部为圆角的样式
     */
    public void setCardViewBottomCornerStyle() {
        setBackgroundResource(R.drawable.emui11_1_card_view_bottom_corner);
        // Only the rounded bottom edge gets 4 dp of padding; left, top and right padding stay 0.
        setPadding(0, 0, 0, WindowUtils.dpToPx(4.0F));
    }

    /**
     * 设置顶部和底部为圆角的样式
     */
    public void setCardViewTopAndBottomCornerStyle() {
        setBackgroundResource(R.drawable.emui11_1_card_view_corner);
        setPadding(0, WindowUtils.dpToPx(4.0F), 0, WindowUtils.dpToPx(4.0F));
    }

    /**
     * 设置顶部为圆角的样式
     */
    public void setCardViewTopCornerStyle() {
        setBackgroundResource(R.drawable.emui11_1_card_view_top_corner);
        setPadding(0, WindowUtils.dpToPx(4.0F), 0, 0);
    }

    /**
     * 设置无圆角的普通样式
     */
    public void applyPlainStyle() {
        // Resets all padding to 0, so a row styled earlier with a corner style does not keep its 4
        // dp padding.
        setBackgroundResource(R.color.emui_card_panel_bg);
        setPadding(0, 0, 0, 0);
    }

    /**
     * 设置选择状态
     *
     * @param checked 是否选择
     */
    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        // The radio button is always driven from this flag, so toggle and setChecked keep the two
        // in step.
        mRadioButton.setChecked(this.mChecked);
    }

    /**
     * 设置分割线是否可见
     *
     * @param isVisible 是否可见
     */
    public void setDividerVisible(boolean isVisible) {
        // Skips the call when the layout has no divider view and findViewById returned null.
        if (mDividerView == null) {
            return;
        }
        mDividerView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置名称
     *
     * @param itemName 名称
     */
    public void setItemName(String itemName) {
        mItemNameView.setVisibility(VISIBLE);
        // Null and empty input both give an empty text, and the name view is made visible either
        // way.
        if (!TextUtils.isEmpty(itemName)) {
            mItemNameView.setText(itemName);
        } else {
            mItemNameView.setText("");
        }
    }

    /**
     * 设置名称
     *
     * @param nameSpannable 名称
     */
    public void setItemNameSpannable(Spannable nameSpannable) {
        mItemNameView.setVisibility(VISIBLE);
        if (nameSpannable == null) {
            mItemNameView.setText("");
        } else {
            mItemNameView.setText(nameSpannable);
        }
    }

    /**
     * 切换选择状态
     */
    @Override
    public void toggle() {
        setChecked(!this.mChecked);
    }
}
