// Stand-in for the uikit HwSubTab (not served as a jar): only what this app calls.
package com.huawei.uikit.hwsubtab.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a HwSubTabWidget: a title, an optional count after it, and its listener.
 */
public class HwSubTab {
    private final HwSubTabWidget mSubTabWidget;

    private final TextView mView;

    private CharSequence mText;

    private CharSequence mSubText;

    private HwSubTabListener mListener;

    private int mPosition = -1;

    public HwSubTab(HwSubTabWidget subTabWidget) {
        this(subTabWidget, null);
    }

    public HwSubTab(HwSubTabWidget subTabWidget, CharSequence text) {
        mSubTabWidget = subTabWidget;
        mView = new TextView(subTabWidget.getContext());
        mView.setGravity(Gravity.CENTER);
        mView.setOnClickListener(view -> mSubTabWidget.onSubTabClicked(this));
        setText(text);
    }

    public HwSubTab setText(CharSequence text) {
        mText = text;
        mSubText = null;
        mView.setText(text);
        return this;
    }

    public HwSubTab setText(int resId) {
        return setText(mSubTabWidget.getContext().getText(resId));
    }

    /**
     * Shows a title followed by a second text such as a count.
     */
    public HwSubTab setText(CharSequence text, CharSequence subText) {
        mText = text;
        mSubText = subText;
        mView.setText(TextUtils.isEmpty(subText) ? text : TextUtils.concat(text, " ", subText));
        return this;
    }

    public CharSequence getText() {
        return mText;
    }

    public HwSubTab setSubTabListener(HwSubTabListener listener) {
        mListener = listener;
        return this;
    }

    public HwSubTabListener getSubTabListener() {
        return mListener;
    }

    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    TextView getView() {
        return mView;
    }
}
