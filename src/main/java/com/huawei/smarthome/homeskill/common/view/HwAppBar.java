package com.huawei.smarthome.homeskill.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.smarthome.homeskill.R;

/**
 * Title bar of the home skill pages: a back icon, the title and an optional right icon, whose
 * taps go to the page's listener.
 */
public class HwAppBar extends LinearLayout {
    private final ImageView mLeftIcon;
    private final TextView mTitleView;
    private final ImageView mRightIcon;
    private AppBarListener mListener;
    private AppBarCallback mCallback;

    public HwAppBar(Context context) {
        this(context, null);
    }

    public HwAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageResource(R.drawable.common_appbar_back);
        mLeftIcon.setOnClickListener(view -> onLeftClick());
        mTitleView = new TextView(context);
        mRightIcon = new ImageView(context);
        mRightIcon.setVisibility(View.GONE);
        mRightIcon.setOnClickListener(view -> onRightClick());
        addView(mLeftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        addView(mRightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void onLeftClick() {
        if (mListener != null) {
            mListener.onBackClick();
            mListener.onCancelClick();
        }
        if (mCallback != null) {
            mCallback.onBackClicked();
        }
    }

    private void onRightClick() {
        if (mListener != null) {
            mListener.onRightIconClick();
            mListener.onFirstMenuClick();
        }
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    /**
     * Shows the right icon with the image.
     *
     * @param resId drawable id
     */
    public void setRightIconImage(int resId) {
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(View.VISIBLE);
    }

    public void setAppBarListener(AppBarListener listener) {
        mListener = listener;
    }

    public void setAppBarListener(AppBarCallback callback) {
        mCallback = callback;
    }

    /**
     * Taps on the bar; a page overrides those it handles.
     */
    public abstract static class AppBarListener {
        public void onBackClick() {
        }

        public void onCancelClick() {
        }

        public void onRightIconClick() {
        }

        public void onFirstMenuClick() {
        }

        public void onSecondMenuClick() {
        }
    }

    /**
     * Listener of a bar with only a back icon.
     */
    public abstract static class AppBarCallback {
        /**
         * The back icon was tapped.
         */
        public abstract void onBackClicked();
    }
}
